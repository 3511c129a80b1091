// Stand-in for the server API's Effect (1.8.8): the effect that the plug-in plays.
package org.bukkit;

public enum Effect {
    /**
     * Bukkit's enum has many more.
     */
    EXPLOSION
}
