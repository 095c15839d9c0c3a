package fr.wellavex.manhunt.utils;

import org.bukkit.entity.Player;

public class TitleManager {

    // L'API 1.8.8 ne prend pas de durée : ticks reste pour les appelants mais n'est pas transmis.
    public static void sendTitle(Player player, String title, String subtitle, int ticks) {
        player.sendTitle(title, subtitle);
    }
}
