// Stand-in for Bukkit 1.8.8's PlayerDeathEvent: a player dies (an entity death too).
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
    private final Player player;

    public PlayerDeathEvent(Player player) {
        super(EntityType.PLAYER);
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
