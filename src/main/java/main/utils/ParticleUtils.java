/*
 * Draws a ring of an effect, seen only by the given player, 1.5 blocks above the location.
 */
package main.utils;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ParticleUtils {

    public static void spawnParticleCircle(Player player, Location loc, Effect effect, double radius) {
        double i = 0;
        loc.add(0, 1.5, 0);
        // i rises in steps of π/16 to about 8π, so the 32-point ring is traced roughly four times.
        while (i < 2*Math.PI*4) {
            i += Math.PI/16;
            double x = radius*Math.sin(i);
            double z = radius*Math.cos(i);
            loc.add(x, 0, z);
            player.playEffect(loc, effect, Integer.MAX_VALUE);
            loc.subtract(x, 0, z);
        }
    }
}
