package org.bukkit.command;
// Paper API stand-in.

public interface CommandSender {

    void sendMessage(String message);
}
