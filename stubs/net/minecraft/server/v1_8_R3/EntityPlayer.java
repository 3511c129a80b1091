// Stand-in for the server's internal EntityPlayer (v1_8_R3).
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {

    public PlayerConnection playerConnection;

    /**
     * The server's constructor takes server, world, profile and interact manager, not a Player.
     */
    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
