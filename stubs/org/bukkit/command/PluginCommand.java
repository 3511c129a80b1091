// Stand-in for the server API's PluginCommand (1.8.8): a command of plugin.yml and who runs it.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    /**
     * Bukkit's uses the plugin for null.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
