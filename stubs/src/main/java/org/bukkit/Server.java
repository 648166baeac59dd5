package org.bukkit;
// Paper server stand-in; main is its console.

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File root) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, (Map<String, Object>) description.get("commands"), new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Only calls onDisable; listeners stay registered, unlike a real shutdown.
     */
    public void shutdown() {
        plugin.onDisable();
    }

    /**
     * Not in Bukkit: a / line runs the plugin command, "click N" clicks slot N of the open
     * inventory, other lines fire a spawn from words 1 and 2, and each event line comes back as a
     * message ending in ": cancelled" or ": not cancelled".
     */
    public void console(Player player, String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            String label = words[0].substring(1);
            plugin.getCommand(label).execute(player, label, Arrays.copyOfRange(words, 1, words.length));
        } else {
            Event event = words[0].equals("click")
                ? new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[1]))
                : new CreatureSpawnEvent(EntityType.valueOf(words[1]), CreatureSpawnEvent.SpawnReason.valueOf(words[2]));
            pluginManager.callEvent(event);
            player.sendMessage(line + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("."));
        Player player = new Player();
        player.setOp(true);
        Inventory shown = null;
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            server.console(player, input.nextLine());
            player.getMessages().forEach(System.out::println);
            player.getMessages().clear();
            if (player.getOpenInventory() != shown) {
                shown = player.getOpenInventory();
                System.out.println(MiniMessage.miniMessage().serialize(shown.getTitle()));
                for (int slot = 0; slot < shown.getSize(); slot++) {
                    ItemStack item = shown.getItem(slot);
                    if (item != null) System.out.println(slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
                }
            }
        }
        server.shutdown();
    }
}
