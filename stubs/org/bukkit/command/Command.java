// Stand-in for the server API's Command (1.8.8).
package org.bukkit.command;

/**
 * Bukkit's needs a name and execute.
 */
public abstract class Command {
}
