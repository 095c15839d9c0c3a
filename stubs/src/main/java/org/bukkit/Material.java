// Stand-in for Bukkit 1.8.8's Material: the items HuntedDown uses.
package org.bukkit;

public enum Material {
    COMPASS
}
