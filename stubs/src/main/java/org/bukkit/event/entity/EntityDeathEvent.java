// Stand-in for Bukkit 1.8.8's EntityDeathEvent: an entity of some type dies.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;

public class EntityDeathEvent {
    private final EntityType type;

    public EntityDeathEvent(EntityType type) {
        this.type = type;
    }

    public EntityType getEntityType() {
        return type;
    }
}
