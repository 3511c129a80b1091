// Stand-in for the server API's Listener (1.8.8).
package org.bukkit.event;

public interface Listener {
}
