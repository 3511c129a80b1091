/*
 * Plugin entry point: on enable it publishes itself through the static field, builds the command
 * and skill managers, hooks placeholders when PlaceholderAPI is present, and registers the skill
 * command.
 */
package main;

import main.commands.SkillCommand;
import main.commands.cmd.CommandManager;
import main.skills.SkillManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Skills extends JavaPlugin {

    public static final String PLUGIN_NAME = "Skills";
    public static Skills pl;
    private SkillManager skillManager;
    private CommandManager commandManager;

    @Override
    public void onEnable() {
        // Set first because the skill constructors register their listeners through this static
        // field.
        pl = this;

        commandManager = new CommandManager();
        skillManager = new SkillManager();

        // The placeholder expansion is only registered when PlaceholderAPI is enabled.
        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
          new PlaceHolderRegistry().register();
        }

        registerCommands();
    }

    @Override
    public void onDisable() {
        pl = null;
    }

    private void registerCommands() {
        commandManager.registerCommand(new SkillCommand());
    }

    public SkillManager getSkillManager() {
        return skillManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }
}
