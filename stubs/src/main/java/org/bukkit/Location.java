package org.bukkit;
// Paper API stand-in.

public class Location {
}
