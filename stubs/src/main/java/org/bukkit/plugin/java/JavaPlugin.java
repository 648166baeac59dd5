package org.bukkit.plugin.java;
// Paper API stand-in.

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.nodes.Tag;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration();
    private Server server;
    private File configFile;

    public void init(Server server, Map<String, Object> commandsSection, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        commandsSection.keySet().forEach(name -> commands.put(name, new Command(name)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Also loads the file into the config, which Bukkit leaves to getConfig.
     */
    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) Files.copy(in, configFile.toPath());
            Map<String, Object> saved = new Yaml().load(Files.readString(configFile.toPath()));
            if (saved != null) config.putAll(saved);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Holds only what saveDefaultConfig loaded; Bukkit's getConfig reads the file on first
        // use.
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile.toPath(), new Yaml().dumpAs(config, Tag.MAP, DumperOptions.FlowStyle.BLOCK));
        } catch (IOException e) {
            // Throws on a write error, where Bukkit only logs it.
            throw new UncheckedIOException(e);
        }
    }
}
