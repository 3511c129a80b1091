// Stand-in for the server API's Sound (1.8.8): the sound that the plug-in plays.
package org.bukkit;

public enum Sound {
    /**
     * Bukkit's enum has many more.
     */
    LEVEL_UP
}
