// Stand-in for the server API's LivingEntity (1.8.8).
package org.bukkit.entity;

public interface LivingEntity extends Entity {

    double getHealth();
}
