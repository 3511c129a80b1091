// Stand-in for the server API's EventPriority (1.8.8): handlers run in this order, MONITOR last.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Only two of Bukkit's six priorities.
     */
    NORMAL, MONITOR
}
