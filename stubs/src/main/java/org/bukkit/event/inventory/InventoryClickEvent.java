package org.bukkit.event.inventory;
// Paper API stand-in.

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final Player whoClicked;
    private final int rawSlot;

    public InventoryClickEvent(Inventory inventory, Player whoClicked, int rawSlot) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        // Top inventory only; larger raw slots throw, unlike Bukkit.
        return inventory.getItem(rawSlot);
    }
}
