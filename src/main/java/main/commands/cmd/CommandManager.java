/*
 * Wires each Command into the server by giving every one of its names an executor that sorts the
 * sender into refusal, a player run or a console run.
 */
package main.commands.cmd;

import main.Skills;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CommandManager {

    /**
     * Hooks each name of the command, as declared in plugin.yml, to the command.
     */
    public void registerCommand(Command command) {
        for (String name : command.getNames()) {
            Skills.pl.getCommand(name).setExecutor((sender, cmd, label, args) -> {
                // Permission is checked first, so a sender lacking it is refused whether it is a
                // player or the console.
                if (!sender.hasPermission(command.getPermission())) {
                    sender.sendMessage(ChatColor.RED + "You don't have permission to use this command");
                } else if (sender instanceof Player) {
                    // label is the name or alias actually typed, handed on as enteredCmd.
                    command.run((Player) sender, label, args);
                } else if (command.isConsoleAllowed()) {
                    command.runConsole(label, args);
                } else {
                    sender.sendMessage(ChatColor.RED + "Only players can use this command");
                }
                // Returning true every time keeps Bukkit from also printing the plugin.yml usage
                // text.
                return true;
            });
        }
    }
}
