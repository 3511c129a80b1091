// Stand-in for the server API's ConfigurationSection (1.8.8).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);
}
