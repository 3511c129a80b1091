// Stand-in for the server API's Block (1.8.8).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();

    BlockState getState();
}
