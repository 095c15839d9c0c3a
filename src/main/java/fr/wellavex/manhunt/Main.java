/*
 * Holds the plugin's shared game state in static fields, and on enable it registers the commands
 * and the listener. Commands and pluginListener read and change the teams through static accessors
 * that return the live lists themselves, so any holder of a list sees later changes. Each team is
 * kept twice: as online Player objects, which pluginListener drops on quit, and as player names,
 * which stay so that a returning player is put back in their team on join. The status string moves
 * from "stop" to "debutstart" to "start" and decides how movement and joins are handled.
 */
package fr.wellavex.manhunt;

import fr.wellavex.manhunt.commands.CommandHunted;
import fr.wellavex.manhunt.commands.CommandHunter;
import fr.wellavex.manhunt.commands.CommandStart;
import fr.wellavex.manhunt.commands.CommandTracker;
import fr.wellavex.manhunt.commands.setSpawn;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    /**
     * Set in onEnable; CommandStart hands it to the scheduler, so getInstance gives null before
     * the plugin is enabled.
     */
    public static Main instance;
    /**
     * The values written in this code are "stop", "debutstart" and "start"; pluginListener cancels
     * all movement while it is "debutstart".
     */
    public static String status;

    /**
     * Online members per team as Player objects; pluginListener removes a player from these on
     * quit.
     */
    public static ArrayList<Player> hunted = new ArrayList<Player>();
    public static ArrayList<Player> hunter = new ArrayList<Player>();
    public static ArrayList<Player> huntedDead = new ArrayList<Player>();
    public static ArrayList<Player> hunterDead = new ArrayList<Player>();

    /**
     * Team members by name; these survive a disconnect so onJoin can add the new Player object for
     * a returning name.
     */
    public static ArrayList<String> pseudoHunter = new ArrayList<String>();
    public static ArrayList<String> pseudoHunted = new ArrayList<String>();


    @Override
    public void onEnable() {

        //------- Message à l'activation du plugin ----------
        System.out.println("Plugin en route !");
        //-----------------------------------------------------

        //--------------- Déclaration des commandes -------------

        getCommand("tracker").setExecutor(new CommandTracker());
        getCommand("start").setExecutor(new CommandStart());
        getCommand("hunted").setExecutor(new CommandHunted());
        getCommand("hunter").setExecutor(new CommandHunter());
        getCommand("setspawn").setExecutor(new setSpawn());

        //-----------------------------------------------------


        //----------- Déclaration des listeners ------------
        getServer().getPluginManager().registerEvents(new pluginListener(), this);
        //-----------------------------------------------------


        instance = this;

        // Starting in "stop" makes onJoin put every joining player in spectator mode until /start
        // runs.
        status = "stop";



    }

    @Override
    public void onDisable() {


        //------- Message à la désactivation du plugin ----------
        System.out.println("Plugin out ...");
        //-----------------------------------------------------
    }

    public static Main getInstance() {
        return instance;
    }

    public static void addHunter(Player p){
        // ArrayList.add allows duplicates; the team commands test contains before calling this,
        // but onJoin does not.
        hunter.add(p);
    }
    public static void removeHunter(Player p){
        // ArrayList.remove drops only the first equal element and does nothing if the player is
        // absent.
        hunter.remove(p);
    }

    public static ArrayList<Player> getHunter(){
        return hunter;
    }

    //---- Hunted

    public static void addHunted(Player p){
        hunted.add(p);
    }
    public static void removeHunted(Player p){
        hunted.remove(p);
    }

    public static ArrayList<Player> getHunted(){
        return hunted;
    }

    //---- HuntedDead

    public static void addHuntedDead(Player p){
        huntedDead.add(p);
    }
    public static void removeHuntedDead(Player p){
        huntedDead.remove(p);
    }

    public static ArrayList<Player> getHuntedDead(){
        return huntedDead;
    }

    //---- HunterDead

    public static void addHunterDead(Player p){
        hunterDead.add(p);
    }
    public static void removeHunterDead(Player p){
        hunterDead.remove(p);
    }

    public static ArrayList<Player> getHunterDead(){
        return hunterDead;
    }

    //---- PseudoHunter

    public static void addPseudoHunter(String psd){
        pseudoHunter.add(psd);
    }
    public static void removePseudoHunter(String psd){
        // Same first-match removal, compared by name string.
        pseudoHunter.remove(psd);
    }

    public static ArrayList<String> getPseudoHunter(){
        return pseudoHunter;
    }

    //---- PseudoHunted

    public static void addPseudoHunted(String psd){
        pseudoHunted.add(psd);
    }
    public static void removePseudoHunted(String psd){
        pseudoHunted.remove(psd);
    }

    public static ArrayList<String> getPseudoHunted(){
        return pseudoHunted;
    }

    //---- status
    public static void setStatus(String value){
        // Any string is accepted; pluginListener only reacts to the three values listed on the
        // field.
        status = value;
    }

    public static String getStatus(){
        return status;
    }


}
