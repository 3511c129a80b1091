// Stand-in for the server's CraftPlayer (v1_8_R3): a player of the stand-in server, whose messages,
// sounds, effects and action bar are printed as [NAME] ...; the UUID comes from the name, as on a
// server in offline mode.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final UUID uniqueId;
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    /**
     * Permissions that plugin.yml does not declare are an operator's.
     */
    @Override
    public boolean hasPermission(String permission) {
        // The permission argument is ignored, so even permissions that Bukkit grants everyone by
        // default are an operator's only.
        return server.isOp(name);
    }

    @Override
    public double getHealth() {
        // Fixed at full health, not the player's current health.
        return 20;
    }

    @Override
    public Location getLocation() {
        return new Location(0, 64, 0);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + "] sound " + sound);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        server.printEffect("[" + name + "] effect " + effect);
    }
}
