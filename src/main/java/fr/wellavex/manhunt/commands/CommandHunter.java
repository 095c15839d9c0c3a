/*
 * Puts the sending player in the hunter team, mirroring the hunted command. A player not yet a
 * hunter is removed from the hunted lists if present, then added to the hunter lists by object and
 * by name; an existing hunter only gets a reply, and non-player senders get nothing.
 */
package fr.wellavex.manhunt.commands;

import fr.wellavex.manhunt.Main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHunter implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player){

            Player player = (Player) sender;
            ArrayList<Player> listeHunter = Main.getHunter();
            ArrayList<Player> listeHunted = Main.getHunted();

            if(!listeHunter.contains(player)) {
                // Removing from the hunted side before adding here keeps the two teams apart for
                // players who switch.
                if (listeHunted.contains(player)) {
                    Main.removeHunted(player);
                    Main.removePseudoHunted(player.getName());
                }

                Main.addHunter(player);
                Main.addPseudoHunter(player.getName());

                player.sendMessage("§aTu es désormais chasseur.");
            }else{
                player.sendMessage("§cTu es déjà chasseur frérot !");
            }

        }

        return false;
    }
}
