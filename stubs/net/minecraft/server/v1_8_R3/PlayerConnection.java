// Stand-in for the server's internal PlayerConnection (v1_8_R3): the player is shown what each
// packet carries.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {

    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        // The server's sends the packet to the client; this only messages its text.
        player.sendMessage(packet.toString());
    }
}
