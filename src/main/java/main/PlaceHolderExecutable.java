/*
 * Declares a single action that is run for a given player.
 */
package main;

import org.bukkit.entity.Player;

public interface PlaceHolderExecutable {

    void execute(Player player);

}
