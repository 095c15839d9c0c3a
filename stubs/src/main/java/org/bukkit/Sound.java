// Stand-in for Bukkit 1.8.8's Sound: the 1.8 sound names HuntedDown plays.
package org.bukkit;

public enum Sound {
    GLASS, ORB_PICKUP, LEVEL_UP, WITHER_DEATH, EXPLODE
}
