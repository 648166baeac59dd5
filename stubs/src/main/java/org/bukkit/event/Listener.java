package org.bukkit.event;
// Paper API stand-in.

public interface Listener {
}
