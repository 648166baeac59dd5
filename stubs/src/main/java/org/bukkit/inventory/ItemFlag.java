package org.bukkit.inventory;
// Paper API stand-in.

public enum ItemFlag {
    HIDE_ATTRIBUTES
}
