/*
 * Holds the fixed settings of one command, each read through a Lombok getter, and leaves the
 * behaviour to subclasses, which supply one entry point for players and one for the console.
 */
package main.commands.cmd;

import java.util.List;

import lombok.Getter;

import org.bukkit.entity.Player;

/**
 * A command of this plugin; CommandManager checks the permission and who sent it before run or
 * runConsole is called.
 */
@Getter
public abstract class Command {

    private final String permission;
    private final String description;
    private final List<String> usages;
    /**
     * When false, a console sender is refused and runConsole is never reached.
     */
    private final boolean consoleAllowed;
    private final String[] names;

    public Command(String permission, String description, List<String> usages, boolean consoleAllowed, String... names) {
        this.permission = permission;
        this.description = description;
        this.usages = usages;
        this.consoleAllowed = consoleAllowed;
        this.names = names;
    }

    public abstract void run(Player p, String enteredCmd, String[] args);

    public abstract void runConsole(String enteredCmd, String[] args);
}
