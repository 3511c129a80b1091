// Stand-in for the server API's JavaPlugin (1.8.8); the stand-in server hands it its data folder
// and the commands of its plugin.yml through init.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private Map<String, PluginCommand> commands;

    public void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        // Only the bare lowercase name matches; Bukkit also accepts the plugin-prefixed form.
        return commands.get(name.toLowerCase());
    }
}
