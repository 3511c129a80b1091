// Stand-in for the server's internal PacketPlayOutChat (v1_8_R3): chat text, shown in the action
// bar when its type is 2.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {

    private final IChatBaseComponent component;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }

    @Override
    public String toString() {
        // The server's class has no such toString.
        return (type == 2 ? "action bar: " : "") + component.getText();
    }
}
