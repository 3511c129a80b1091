// Stand-in for the server API's Plugin (1.8.8).
package org.bukkit.plugin;

public interface Plugin {
}
