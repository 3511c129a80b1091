/*
 * Farming skill: awards exp when a player breaks a farm block that this listener did not see
 * cancelled. Sugar cane, cactus, melon and pumpkin count in any state; wheat, potato, carrot and
 * nether wart count only when fully grown, judged by the block's data value. Exp uses the
 * inherited per-skill amount, which ignores the broken block.
 */
package main.skills;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import main.config.section.ConfigSection;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;

public class Farming extends Skill {

    /**
     * Blocks that count regardless of growth stage.
     */
    private static final List<Material> ALLOWED_BLOCKS = Arrays.asList(Material.SUGAR_CANE_BLOCK, Material.CACTUS, Material.MELON_BLOCK, Material.PUMPKIN);
    /**
     * Blocks that count only at full growth, checked against their data value in onFarm.
     */
    private static final List<Material> ALLOWED_BLOCKS_GROWN = Arrays.asList(Material.CROPS, Material.NETHER_WARTS, Material.POTATO, Material.CARROT);

    public Farming(){
        super("farming");
    }

    @Override
    public ConfigSection getDefaultRewards() {
        return new ConfigSection(new HashMap<String, Object>(){{
            put("5", Arrays.asList("give %player% wheat 1", "give %player% coal 1"));
            put("10", Arrays.asList("give %player% wheat 1", "give %player% coal 1"));
            put("15", Arrays.asList("give %player% diamond 1", "give %player% stone 1"));
            put("20", Arrays.asList("give %player% emerald 1"));
        }
        });
    }

    @Override
    public ChatColor getColor() {
        return ChatColor.DARK_GREEN;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onFarm(BlockBreakEvent e){

        // Runs at MONITOR priority so other plugins decide cancellation first; cancelled breaks
        // give no exp.
        if(e.isCancelled()){
            return;
        }

        // Crops count only when fully grown (data 7, or 3 for nether warts)
        if((ALLOWED_BLOCKS.contains(e.getBlock().getType()) || (ALLOWED_BLOCKS_GROWN.contains(e.getBlock().getType()) && ((e.getBlock().getState().getData().getData() == 7) || (e.getBlock().getType() == Material.NETHER_WARTS && e.getBlock().getState().getData().getData() == 3)))) && getSkills().stream().anyMatch(skill -> skill.getPlayer().equals(e.getPlayer()))){
            // getExpAmount here is the inherited version, so the block is ignored and
            // "farming.expAmount" is used.
            giveExp(getSkills().stream().filter(skill -> skill.getPlayer().equals(e.getPlayer())).findFirst().orElse(null).getPlayer(), getExpAmount(e.getBlock()));
        }
    }

}
