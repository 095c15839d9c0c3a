/*
 * Reacts to server events to run the game: it freezes movement during the countdown, points a
 * hunter's compass at the nearest living hunted, handles respawn and death of both teams, and
 * keeps the team lists in step with joins and quits. It works on Main's live lists and status;
 * death marks hunted players in the dead list, and once every hunted is dead, everyone is made a
 * spectator at the last death location.
 */
package fr.wellavex.manhunt;

import fr.wellavex.manhunt.commands.setSpawn;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class pluginListener implements Listener {
    /**
     * References to Main's lists taken when the listener is built; final fixes the list object,
     * and content changes made through Main are still seen.
     */
    final ArrayList<Player> listeHunter = Main.getHunter();
    final ArrayList<Player> listeHunted = Main.getHunted();
    final ArrayList<Player> listeHuntedDead = Main.getHuntedDead();
    final ArrayList<Player> listeHunterDead = Main.getHunterDead();
    final ArrayList<String> listePseudoHunter = Main.getPseudoHunter();
    final ArrayList<String> listePseudoHunted = Main.getPseudoHunted();

    /**
     * Location of the most recent death of any player, written by onPlayerDeath and used by
     * onRespawn once every hunted is dead.
     */
    Location locationSurvivant ;

    //---------------- Listener des actions liées au déplacement ---------------------

    @EventHandler
    public void onMove(PlayerMoveEvent e){
        // Cancelling the move event holds players in place for the whole "debutstart" countdown.
        if(Main.getStatus().contentEquals("debutstart")){
            e.setCancelled(true);
        }
    }

    //---------------- Listener des actions liées au click ---------------------

    @EventHandler
    public void onClick(PlayerInteractEvent e){
        Player player = e.getPlayer();
        ItemStack item = e.getItem();
        // Starting at the largest double makes the first living hunted always become the target.
        double longueurBlock = Double.MAX_VALUE;
        double tempBlock;

        // Only hunters react; interacting with an empty hand gives a null item and is skipped.
        if(item != null && item.getType() != null && listeHunter.contains(player)){
            if(item.getType() == Material.COMPASS){

                for(Player hunted : listeHunted){
                    // Dead hunted are left out, so with none alive the compass target is left
                    // unchanged.
                    if(listeHuntedDead.contains(hunted)) continue;
                    tempBlock = 0;
                    Location loc = hunted.getLocation();
                    tempBlock += Math.abs(loc.getX() - player.getLocation().getX());
                    tempBlock += Math.abs(loc.getY() - player.getLocation().getY());
                    tempBlock += Math.abs(loc.getZ() - player.getLocation().getZ());

                    // Distance is the mean of the three axis gaps: gaps of 30, 3 and 12 give 45 /
                    // 3 = 15.
                    tempBlock = tempBlock / 3;

                    // Strict less-than keeps the earlier list entry when two hunted are equally
                    // close.
                    if(tempBlock < longueurBlock) {
                        longueurBlock = tempBlock;
                        player.setCompassTarget(loc);
                    }
                }

            }

        }

    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){
        Player player = e.getPlayer();

        if(listeHunter.contains(player)) {
            e.setRespawnLocation(setSpawn.getSpawnHunter());
            player.getInventory().clear();
            // Hunters come back with only a fresh compass.
            player.getInventory().addItem(new ItemStack(Material.COMPASS));

        }

        // A respawning hunted has died, so they stay in the game only as a spectator.
        if(listeHunted.contains(player)) player.setGameMode(GameMode.SPECTATOR);
        // When the dead list is as long as the team, all hunted are taken as dead and respawn at
        // the last death location.
        if(listeHunted.contains(player) && listeHunted.size() == listeHuntedDead.size()) e.setRespawnLocation(locationSurvivant);
    }

    @EventHandler
    public void onEntityDead(EntityDeathEvent e){
        if(e.getEntityType() == EntityType.ENDER_DRAGON){

            // Plural or singular message by hunted team size, counting dead members as well.
            if(listeHunted.size() > 1){
                Bukkit.broadcastMessage("§bLes §6survivants §bont gagnés !");
            }else{
                Bukkit.broadcastMessage("§bLe §6survivant §ba gagné !");
            }

        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player player = e.getEntity();
        // Written for every player death, hunters and players in no team included.
        locationSurvivant = player.getLocation();



        if(listeHunted.contains(player)){

            Main.addHuntedDead(player);

            for(Player hunted:listeHunted){
                hunted.playSound(hunted.getLocation(), Sound.WITHER_DEATH, 1, 1);
            }

            for(Player hunter:listeHunter){
                hunter.playSound(hunter.getLocation(), Sound.WITHER_DEATH, 1, 1);
            }

            // Counts are compared, not members, so this holds when the sizes match.
            if(listeHunted.size() == listeHuntedDead.size()){

                for(Player hunted:listeHunted){
                    hunted.setGameMode(GameMode.SPECTATOR);
                    // Everyone is gathered as spectators where the last hunted died.
                    hunted.teleport(locationSurvivant);
                }

                for(Player hunter:listeHunter){
                    hunter.setGameMode(GameMode.SPECTATOR);
                    hunter.teleport(locationSurvivant);
                }
            }
        }


        if(listeHunter.contains(player)){
            // Sends the dead hunter's body location to the hunter spawn before the respawn screen.
            player.teleport(setSpawn.getSpawnHunter());

            for(Player hunter:listeHunter){
                hunter.playSound(hunter.getLocation(), Sound.EXPLODE, 1, 1);
            }

            for(Player hunted:listeHunted){
                hunted.playSound(hunted.getLocation(), Sound.EXPLODE, 1, 1);
            }


        }


    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e){
        Player player = e.getPlayer();
        // Dead-list entries go with the player; the name lists are kept so onJoin restores the
        // team on rejoin.
        if(listeHunter.contains(player)){
            Main.removeHunter(player);
            if(listeHunterDead.contains(player)) Main.removeHunterDead(player);
        }
        if(listeHunted.contains(player)){
            Main.removeHunted(player);
            if(listeHuntedDead.contains(player)) Main.removeHuntedDead(player);
        }

        e.setQuitMessage("§8[§c-§8] §c" + player.getName());

    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();

        e.setJoinMessage("§8[§a+§8] §a"+ player.getName());


        // The joining player is a new Player object, so it is added again by name; a player can be
        // in both teams if both name lists hold the name.
        if(listePseudoHunter.contains(player.getName())) {
            Main.addHunter(player);
            player.sendMessage("§7Rappel: Tu es §6hunter§7.");
        }
        if(listePseudoHunted.contains(player.getName())) {
            Main.addHunted(player);
            player.sendMessage("§7Rappel: Tu es §6hunted§7.");
        }

        // Before a round everyone joins as a spectator.
        if(Main.getStatus().equalsIgnoreCase("stop")){
            player.setGameMode(GameMode.SPECTATOR);
        }else{
            if(!listeHunter.contains(player) && !listeHunted.contains(player)){
                // During a round, players in no team join as spectators.
                if(Main.getStatus().equalsIgnoreCase("start") || Main.getStatus().equalsIgnoreCase("debutstart")) {
                    player.setGameMode(GameMode.SPECTATOR);
                    player.sendMessage("§7Tu es spectateur !");
                    player.sendMessage("§6Chut, ca joue ...");

                }
            }
        }
    }



}
