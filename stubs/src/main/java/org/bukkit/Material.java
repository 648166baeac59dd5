package org.bukkit;
// Paper API stand-in.

public enum Material {
    DRAGON_EGG, PAPER, PURPLE_STAINED_GLASS_PANE, SPECTRAL_ARROW;

    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            // Exact names only; Bukkit also uppercases and strips a minecraft: prefix.
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
