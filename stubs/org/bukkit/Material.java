// Stand-in for the server API's Material (1.8.8): the blocks that the plug-in names.
package org.bukkit;

public enum Material {
    /**
     * Only a few of Bukkit's materials.
     */
    STONE, COAL_ORE, IRON_ORE, GOLD_ORE, REDSTONE_ORE, LAPIS_ORE, DIAMOND_ORE, EMERALD_ORE, QUARTZ_ORE, NETHERRACK,
    SUGAR_CANE_BLOCK, CACTUS, MELON_BLOCK, PUMPKIN, CROPS, NETHER_WARTS, POTATO, CARROT, LOG, LOG_2
}
