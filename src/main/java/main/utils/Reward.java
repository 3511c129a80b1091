/*
 * Runs each reward command from the server console, with the player's name put in.
 */
package main.utils;

import java.util.List;

import lombok.NonNull;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Reward {

    @NonNull private List<String> commands;

    public Reward(@NonNull List<String> commands) {
        this.commands = commands;
    }

    public void giveToPlayer(Player player) {
        // replaceAll reads the pattern as a regex, and toLowerCase leaves it unchanged, so only an
        // exact lower-case "%player%" is replaced.
        commands.forEach(command -> Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replaceAll("%player%".toLowerCase(), player.getName())));
    }
}
