/*
 * Answers the tracker command: a player found in Main.getHunter() receives a compass and a
 * confirmation, and any other player gets a refusal.
 */
package fr.wellavex.manhunt.commands;

import fr.wellavex.manhunt.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandTracker implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders, such as the console, get no reply.
        if(sender instanceof Player){

            Player player = (Player) sender;

            if(Main.getHunter().contains(player)){
                // Nothing checks for a compass already held, so each call adds one more.
                player.getInventory().addItem(new ItemStack(Material.COMPASS));
                player.sendMessage("§aTu as reçu ton tracker.");
            }else{
                player.sendMessage("§cSeuls les chasseurs ont un tracker frérot !");
            }

        }

        return false;
    }
}
