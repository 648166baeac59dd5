package org.bukkit.inventory.meta;
// Paper API stand-in.

import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    /**
     * Flags are dropped here; Bukkit stores them on the meta.
     */
    public void addItemFlags(ItemFlag... itemFlags) {
    }
}
