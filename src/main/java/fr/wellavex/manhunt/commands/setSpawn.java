/*
 * Keeps the hunter and hunted spawn points in static fields and lets a player set either one to
 * their own location with the argument "hunter" or "hunted". CommandStart and pluginListener read
 * the points through the static getters.
 */
package fr.wellavex.manhunt.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setSpawn implements CommandExecutor {

    /**
     * Built when the class loads, at 0,0,0 in the world named "world"; Bukkit's getWorld gives
     * null if no world of that name is loaded. This default is used until /setspawn sets a point.
     */
    static Location positionHunter = new Location(Bukkit.getServer().getWorld("world"), 0d,0d,0d);
    static Location positionHunted = new Location(Bukkit.getServer().getWorld("world"), 0d,0d,0d);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player){
            Player player = (Player) sender;
            Location locPlayer = player.getLocation();

            // Checking args.length first avoids an index error when no argument is given; equals
            // is case-sensitive, so "Hunter" falls through to the help text.
            if(args.length > 0 && args[0].equals("hunter")){
                setSpawnHunter(locPlayer);
                player.sendMessage("§aLe spawn des §6hunter §aa été mis à jour !");
            }else if(args.length > 0 && args[0].equals("hunted")){
                setSpawnHunted(locPlayer);
                player.sendMessage("§aLe spawn des §6hunted §aa été mis à jour !");
            }else{
                // Echoes the alias the player typed before the help lines.
                player.sendMessage(label);
                player.sendMessage("§cIl faut renseigner le spawn hunter ou hunted !");
                player.sendMessage("§cExemple: /setspawn hunted");
            }

        }

        return false;
    }


    /**
     * Instance method writing a static field, so the new point is seen by every reader of
     * getSpawnHunter.
     */
    public void setSpawnHunter(Location loc){
        positionHunter = loc;
    }

    public void setSpawnHunted(Location loc){
        positionHunted = loc;
    }

    public static Location getSpawnHunted(){
        return positionHunted;
    }

    public static Location getSpawnHunter(){
        return positionHunter;
    }

}
