// Stand-in for the server API's ConsoleCommandSender (1.8.8).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
