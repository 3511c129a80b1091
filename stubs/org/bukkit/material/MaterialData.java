// Stand-in for the server API's MaterialData (1.8.8): a block's data value, such as a crop's growth.
package org.bukkit.material;

public class MaterialData {

    private final byte data;

    public MaterialData(byte data) {
        this.data = data;
    }

    public byte getData() {
        return data;
    }
}
