// Stand-in for the server API's BlockState (1.8.8).
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {

    MaterialData getData();
}
