package org.bukkit;
// Paper API stand-in.

public enum ChatColor {
    /**
     * Only five colours, far fewer than Bukkit's enum.
     */
    GOLD, GRAY, GREEN, RED, WHITE;

    @Override
    public String toString() {
        return "\u00a7" + "67acf".charAt(ordinal());
    }
}
