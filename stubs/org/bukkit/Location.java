// Stand-in for the server API's Location (1.8.8): a point that add and subtract move.
package org.bukkit;

public class Location {

    private double x;
    private double y;
    private double z;

    /**
     * Bukkit's constructor also takes a World first.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }
}
