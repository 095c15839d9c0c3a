// Stand-in for Bukkit 1.8.8's Command: what an executor is handed.
package org.bukkit.command;

public abstract class Command {
}
