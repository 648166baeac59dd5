package org.bukkit.configuration.file;
// Paper API stand-in.

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    /**
     * Flat keys; Bukkit splits paths on dots.
     */
    public void set(String path, Object value) {
        put(path, value);
    }
}
