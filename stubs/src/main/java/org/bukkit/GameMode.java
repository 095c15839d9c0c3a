// Stand-in for Bukkit 1.8.8's GameMode: the modes HuntedDown sets.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
