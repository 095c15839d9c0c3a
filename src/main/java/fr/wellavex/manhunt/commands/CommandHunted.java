/*
 * Puts the sending player in the hunted team. A player who is not hunted yet is first taken out of
 * the hunter team, by object and by name, then added to both hunted lists; a player who is already
 * hunted only gets a reply, and a sender that is not a player gets nothing.
 */
package fr.wellavex.manhunt.commands;

import fr.wellavex.manhunt.Main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHunted implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player){

            Player player = (Player) sender;
            ArrayList<Player> listeHunter = Main.getHunter();
            ArrayList<Player> listeHunted = Main.getHunted();

            if(!listeHunted.contains(player)){
                // Leaving the hunter team first keeps a player in at most one team as far as these
                // two commands go.
                if(listeHunter.contains(player)){
                    Main.removeHunter(player);
                    Main.removePseudoHunter(player.getName());
                }

                Main.addHunted(player);
                Main.addPseudoHunted(player.getName());

                player.sendMessage("§aTu es désormais chassé.");
            }else{
                player.sendMessage("§cTu es déjà chassé frérot !");
            }

        }


        // Returning false makes Bukkit also send the command's usage text, if one is set.
        return false;
    }
}
