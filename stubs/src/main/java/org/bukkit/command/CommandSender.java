// Stand-in for Bukkit 1.8.8's CommandSender: who types a command.
package org.bukkit.command;

public interface CommandSender {
}
