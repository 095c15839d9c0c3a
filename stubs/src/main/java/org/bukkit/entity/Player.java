// Stand-in for Bukkit 1.8.8's Player: prints, a line each, what the player receives or undergoes.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private Location location;
    private boolean dead;
    private final PlayerInventory inventory = new PlayerInventory(this);

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        say("message", message);
    }

    public void sendTitle(String title, String subtitle) {
        say("title", title + " / " + subtitle);
    }

    public Location getLocation() {
        return location;
    }

    /** Not in Bukkit: the stand-in server's move of the player. */
    public void moveTo(Location to) {
        location = to;
        say("moved", to);
    }

    /** Not in Bukkit: the stand-in server's death (true) and respawn (false) of the player. */
    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public boolean teleport(Location to) {
        if (dead) {
            return false; // as in Bukkit, a dead player is not teleported
        }
        location = to;
        say("teleport", to);
        return true;
    }

    public void setGameMode(GameMode mode) {
        say("gamemode", mode);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        say("sound", sound);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setFoodLevel(int food) {
        say("food", food);
    }

    /**
     * Any value is accepted, unlike Bukkit, which throws outside zero to the maximum health.
     */
    public void setHealth(double health) {
        say("health", health);
    }

    public void setCompassTarget(Location target) {
        say("compass", target);
    }

    public void say(String what, Object value) {
        System.out.println("[" + name + "] " + what + ": " + value);
    }
}
