package org.bukkit.inventory;
// Paper API stand-in.

public interface InventoryHolder {

    Inventory getInventory();
}
