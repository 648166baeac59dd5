/*
 * Lets server operators pick which mob types may spawn: a chest GUI opened by /nospawn lists the
 * mobs in pages of 45, and clicking an entry flips its state in memory and in the config file.
 * onEnable builds the font map and the ordered mob list, then loads states from the config, so
 * those steps must run in that order. The spawn listener then cancels any spawn of a disabled type
 * whose spawn reason is not on its pass-through list. The disabled set, the mob list and the page
 * number kept in each GUI's holder tie the menu, the click handler and the spawn check together.
 */
package me.zephyr.noMobSpawns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class NoMobSpawns extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Types whose config value is false. The GUI, the click handler and the spawn check all read
     * it, and every change is written straight back to the config.
     */
    private final Set<EntityType> disabledMobs = new HashSet<>();
    /**
     * Order of this list sets each mob's page and slot: index i appears on page i / 45 in slot i %
     * 45.
     */
    private final List<EntityType> mobList = new ArrayList<>();
    /**
     * Pairs each ASCII letter with a display character. Characters with no entry pass through
     * toCustomFont unchanged.
     */
    private final Map<Character, Character> fontMap = new HashMap<>();

    @Override
    public void onEnable() {
        // Must run before getConfig is read in loadConfigStates, so a first start loads the
        // bundled defaults.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("nospawn").setExecutor(this);

        initializeFontMap();
        // Must come before loadConfigStates, which only reads keys for types in mobList.
        initializeMobList();
        loadConfigStates();
    }

    @Override
    public void onDisable() {
        // Drops the in-memory states only. The config keeps them, and the next onEnable reloads
        // them.
        disabledMobs.clear();
    }

    private void initializeFontMap() {
        String normal = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        String custom = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

        // Pairs characters by index, so the second string must be at least as long as the first,
        // or charAt throws.
        for (int i = 0; i < normal.length(); i++) {
            fontMap.put(normal.charAt(i), custom.charAt(i));
        }
    }

    private String toCustomFont(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(fontMap.getOrDefault(c, c));
        }
        return sb.toString();
    }

    private void initializeMobList() {
        List<String> names = Arrays.asList(
            "ALLAY", "ARMADILLO", "AXOLOTL", "BAT", "BEE", "BLAZE", "BOGGED",
            "CAMEL", "CAT", "CHICKEN", "COD", "COW", "CREEPER", "DOLPHIN", "DONKEY",
            "DROWNED", "ELDER_GUARDIAN", "ENDERMAN", "EVOKER", "FOX", "FROG",
            "GHAST", "GLOW_SQUID", "GOAT", "GUARDIAN", "HOGLIN", "HORSE",
            "HUSK", "IRON_GOLEM", "LLAMA", "MAGMA_CUBE", "MUSHROOM_COW",
            "NAUTILUS", "OCELOT", "PANDA", "PARROT", "PHANTOM", "PIG", "PIGLIN",
            "PIGLIN_BRUTE", "PILLAGER", "POLAR_BEAR", "PUFFERFISH", "RABBIT",
            "RAVAGER", "SALMON", "SHEEP", "SHULKER", "SKELETON", "SKELETON_HORSE",
            "SLIME", "SPIDER", "SQUID", "STRAY", "STRIDER", "TRADER_LLAMA",
            "TROPICAL_FISH", "TURTLE", "VILLAGER", "VINDICATOR", "WANDERING_TRADER",
            "WITCH", "WITHER_SKELETON", "WOLF", "ZOMBIE", "ZOMBIE_HORSE",
            "ZOMBIE_NAUTILUS", "ZOMBIE_VILLAGER", "ZOMBIFIED_PIGLIN"
        );

        // Names unknown to this server version are skipped
        for (String name : names) {
            // valueOf throws for a name this server's EntityType does not define. Skipping it
            // keeps the list at 69 or fewer entries and shifts later mobs to earlier slots.
            try {
                mobList.add(EntityType.valueOf(name));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private void loadConfigStates() {
        disabledMobs.clear();
        for (EntityType type : mobList) {
            // A missing key defaults to true, so any mob without a config entry counts as enabled.
            if (!getConfig().getBoolean(type.name(), true)) {
                disabledMobs.add(type);
            }
        }
    }

    private void updateConfigState(EntityType type, boolean isEnabled) {
        getConfig().set(type.name(), isEnabled);
        // Writes the whole file on every call. Toggle all therefore saves once for each mob in the
        // list.
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only an operator who is a player gets the menu, always on the first page. Console
        // senders and non-operators get false, which makes Bukkit show the command's usage
        // message.
        if (command.getName().equalsIgnoreCase("nospawn") && sender instanceof Player player) {
            if (player.isOp()) {
                openGUI(player, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks an inventory as this plugin's menu and records which page it shows. The click handler
     * finds the menu with instanceof and reads the page from here.
     */
    private class SpawnerGUIHolder implements InventoryHolder {
        private final int page;

        public SpawnerGUIHolder(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        @Override
        public Inventory getInventory() {
            return null;
        }

    }

    private void openGUI(Player player, int page) {
        // The page number is appended outside toCustomFont, so the digits keep their normal form.
        String titleStr = "<b><gradient:dark_purple:light_purple>" + toCustomFont("Mob spawns page ") + (page + 1) + "</gradient></b>";
        Component title = MiniMessage.miniMessage().deserialize(titleStr);
        // 54 slots form six rows: rows one to five hold mob entries (slots 0–44) and the last row
        // holds the controls (45–53).
        Inventory inv = Bukkit.createInventory(new SpawnerGUIHolder(page), 54, title);

        int maxItemsPerPage = 45;
        int startIndex = page * maxItemsPerPage;
        // Example: with 60 mobs, page 0 covers indices 0–44 and page 1 covers 45–59 in slots 0–14.
        // The rest of page 1 stays empty.
        int endIndex = Math.min(startIndex + maxItemsPerPage, mobList.size());

        for (int i = startIndex; i < endIndex; i++) {
            EntityType type = mobList.get(i);
            boolean isOn = !disabledMobs.contains(type);
            inv.setItem(i - startIndex, createMobItem(type, isOn));
        }

        ItemStack glass = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemMeta glassMeta = glass.getItemMeta();
        if (glassMeta != null) {
            glassMeta.setDisplayName(" ");
            glassMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            glass.setItemMeta(glassMeta);
        }

        // Filler panes around the three buttons in slots 48, 49 and 50. No branch of the click
        // handler matches these slots, so clicking one does nothing.
        for (int i : new int[]{45, 46, 47, 51, 52, 53}) {
            inv.setItem(i, glass);
        }

        inv.setItem(48, createNavButton(Material.SPECTRAL_ARROW, "Last page"));
        inv.setItem(49, createNavButton(Material.DRAGON_EGG, "Toggle all"));
        inv.setItem(50, createNavButton(Material.SPECTRAL_ARROW, "Next page"));

        player.openInventory(inv);
    }

    private ItemStack createMobItem(EntityType type, boolean isOn) {
        String typeName = type.name();
        // matchMaterial returns null when no such egg material exists, and the item falls back to
        // paper.
        Material eggMaterial = Material.matchMaterial(typeName + "_SPAWN_EGG");
        if (eggMaterial == null) eggMaterial = Material.PAPER;

        ItemStack item = new ItemStack(eggMaterial);
        ItemMeta meta = item.getItemMeta();

        if (meta != null) {
            String formattedName = typeName.replace("_", " ").toLowerCase();
            // Capitalises only the first letter, so MUSHROOM_COW becomes "Mushroom cow".
            formattedName = formattedName.substring(0, 1).toUpperCase() + formattedName.substring(1);

            meta.setDisplayName(ChatColor.GOLD + toCustomFont(formattedName + " spawn"));

            String statusStr = isOn
                ? ChatColor.GREEN + toCustomFont("on")
                : ChatColor.RED + toCustomFont("off");

            meta.setLore(Collections.singletonList(ChatColor.GRAY + toCustomFont("Toggled: ") + statusStr));
            item.setItemMeta(meta);
        }
        return item;
    }

    private ItemStack createNavButton(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(ChatColor.WHITE + toCustomFont(name));
            item.setItemMeta(meta);
        }
        return item;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Cancelling every click while the menu is open keeps items from being taken out,
        // including clicks in the player's own inventory below it.
        if (!(event.getInventory().getHolder() instanceof SpawnerGUIHolder)) return;
        event.setCancelled(true);

        // Empty slots past the end of the list are null and end the handler here.
        if (event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        Player player = (Player) event.getWhoClicked();
        // Raw slots 0–53 belong to the menu itself, so slot numbers can be compared directly with
        // the layout set in openGUI.
        int slot = event.getRawSlot();
        SpawnerGUIHolder holder = (SpawnerGUIHolder) event.getInventory().getHolder();
        int page = holder.getPage();

        if (slot == 48 && page > 0) {
            player.playSound(player.getLocation(), Sound.ITEM_BOOK_PAGE_TURN, 1.0f, 1.0f);
            openGUI(player, page - 1);
        } else if (slot == 50 && (page + 1) * 45 < mobList.size()) {
            player.playSound(player.getLocation(), Sound.ITEM_BOOK_PAGE_TURN, 1.0f, 1.0f);
            openGUI(player, page + 1);
        } else if (slot == 49) {
            player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0f, 1.0f);
            // Everything is enabled only when every mob is already disabled. In any other case,
            // even one disabled mob short of all, every mob is disabled.
            boolean allDisabled = disabledMobs.size() == mobList.size();
            if (allDisabled) {
                disabledMobs.clear();
                for (EntityType type : mobList) updateConfigState(type, true);
            } else {
                disabledMobs.addAll(mobList);
                for (EntityType type : mobList) updateConfigState(type, false);
            }
            // Reopening rebuilds the items so their on/off lore matches the new state.
            openGUI(player, page);
        } else if (slot >= 0 && slot < 45) {
            // Turns the clicked slot back into a list index, the reverse of the mapping in
            // openGUI.
            int mobIndex = page * 45 + slot;
            if (mobIndex < mobList.size()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0f, 1.0f);
                EntityType type = mobList.get(mobIndex);
                if (disabledMobs.contains(type)) {
                    disabledMobs.remove(type);
                    updateConfigState(type, true);
                } else {
                    disabledMobs.add(type);
                    updateConfigState(type, false);
                }
                openGUI(player, page);
            }
        }
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Only the spawn reason decides whether a disabled type is blocked. Eggs, spawners,
        // breeding, commands, raids and the other listed reasons always go through.
        CreatureSpawnEvent.SpawnReason reason = event.getSpawnReason();

        // Spawns from these reasons are never blocked
        List<CreatureSpawnEvent.SpawnReason> unnaturalReasons = Arrays.asList(
            CreatureSpawnEvent.SpawnReason.SPAWNER_EGG,
            CreatureSpawnEvent.SpawnReason.SPAWNER,
            CreatureSpawnEvent.SpawnReason.BREEDING,
            CreatureSpawnEvent.SpawnReason.CUSTOM,
            CreatureSpawnEvent.SpawnReason.COMMAND,
            CreatureSpawnEvent.SpawnReason.BUILD_IRONGOLEM,
            CreatureSpawnEvent.SpawnReason.BUILD_SNOWMAN,
            CreatureSpawnEvent.SpawnReason.BUILD_WITHER,
            CreatureSpawnEvent.SpawnReason.CURED,
            CreatureSpawnEvent.SpawnReason.INFECTION,
            CreatureSpawnEvent.SpawnReason.LIGHTNING,
            CreatureSpawnEvent.SpawnReason.SLIME_SPLIT,
            CreatureSpawnEvent.SpawnReason.DROWNED,
            CreatureSpawnEvent.SpawnReason.SHEARED,
            CreatureSpawnEvent.SpawnReason.TRIAL_SPAWNER,
            CreatureSpawnEvent.SpawnReason.RAID
        );

        if (unnaturalReasons.contains(reason)) {
            return;
        }

        // Any reason not in the list is cancelled for a disabled type.
        if (disabledMobs.contains(event.getEntityType())) {
            event.setCancelled(true);
        }
    }
}
