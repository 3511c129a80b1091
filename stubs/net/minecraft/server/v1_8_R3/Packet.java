// Stand-in for the server's internal Packet (v1_8_R3).
package net.minecraft.server.v1_8_R3;

/**
 * The server's Packet is generic and declares methods.
 */
public interface Packet {
}
