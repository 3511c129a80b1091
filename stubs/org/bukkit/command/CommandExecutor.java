// Stand-in for the server API's CommandExecutor (1.8.8).
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
