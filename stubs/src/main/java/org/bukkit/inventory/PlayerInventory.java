// Stand-in for Bukkit 1.8.8's PlayerInventory: a list of items that prints its changes.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlayerInventory {
    private final Player owner;
    private final List<ItemStack> items = new ArrayList<ItemStack>();

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    public void clear() {
        items.clear();
        owner.say("inventory", "cleared");
    }

    /**
     * Appends with no stacking or size limit; Bukkit fills slots and returns leftovers.
     */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            items.add(item);
            owner.say("inventory", "+ " + item.getType());
        }
    }

    public ItemStack getItem(int index) {
        return index < items.size() ? items.get(index) : null;
    }
}
