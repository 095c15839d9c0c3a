/*
 * Starts a round: it sets status "debutstart", which makes pluginListener freeze movement, and
 * sends each online player to their team spawn in survival mode, or to the hunter spawn as a
 * spectator if in no team. A timer then counts down once a second; at zero it resets each player,
 * gives hunters a compass, sets status "start" and stops itself.
 */
package fr.wellavex.manhunt.commands;

import fr.wellavex.manhunt.Main;
import fr.wellavex.manhunt.utils.TitleManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandStart implements CommandExecutor {

    /**
     * Countdown counter read and decremented by the timer's anonymous Runnable; it lives on the
     * single executor instance and is reset to 5 on each call.
     */
    public int time = 5;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        ArrayList<Player> listeHunter = Main.getHunter();
        ArrayList<Player> listeHunted = Main.getHunted();

        Main.setStatus("debutstart");


        for(Player player:Bukkit.getOnlinePlayers()){
            TitleManager.sendTitle(player, "§bHuntedDown", "By Korvane", 20);

            if(listeHunted.contains(player)){
                player.teleport(setSpawn.getSpawnHunted());
                player.setGameMode(GameMode.SURVIVAL);
            }else if(listeHunter.contains(player)){
                player.teleport(setSpawn.getSpawnHunter());
                player.setGameMode(GameMode.SURVIVAL);
            }else{
                // Spectator mode is set before the teleport, unlike the team branches, which
                // teleport first.
                player.setGameMode(GameMode.SPECTATOR);
                player.teleport(setSpawn.getSpawnHunter());
            }

            player.playSound(player.getLocation(), Sound.GLASS, 1, 1);
        }


        time = 5;
        // Delay 0 and period 20 ticks run the task about once a second; the first run takes time
        // from 5 to 4, which shows nothing, so players see 3, 2, 1 and then GO.
        Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new Runnable() {
            public void run() {
                time -- ;

                // Skips the run at 4 and any value below 0.
                if(time <= 3 && time >= 0){

                    for(Player player:Bukkit.getOnlinePlayers()){
                        if(time != 0){
                            TitleManager.sendTitle(player, "", "§b" + time, 20);
                            player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1, 1);
                        }else{
                            TitleManager.sendTitle(player, "", "§bGO !", 20);
                            player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
                            player.getInventory().clear();
                            player.setFoodLevel(20);
                            player.setHealth(20);
                            // Set inside the player loop, so with nobody online this step never
                            // changes the status.
                            Main.setStatus("start");

                            // listeHunter is Main's live list, so team changes made during the
                            // countdown are applied here.
                            if(listeHunter.contains(player)) {
                                player.getInventory().addItem(new ItemStack(Material.COMPASS));
                            }

                        }

                    }
                }

                if(time == 0){
                    Bukkit.broadcastMessage("§b§oQue l'aventure commence !");
                    // cancelTasks stops every scheduled task of this plugin, this timer included.
                    Bukkit.getScheduler().cancelTasks(Main.getInstance());
                }


            }
        }, 0L, 20L);


        return false;
    }
}
