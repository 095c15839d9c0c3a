// Stand-in for Bukkit 1.8.8's EntityType: the entities that die on the stand-in server.
package org.bukkit.entity;

public enum EntityType {
    ENDER_DRAGON, PLAYER
}
