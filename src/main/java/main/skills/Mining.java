/*
 * Mining skill: awards exp when a loaded player breaks stone, netherrack or one of the listed ores
 * in a break not cancelled by earlier listeners. Unlike the other skills, exp depends on the
 * block: getExpAmount reads a per-material value from the skills config, and the defaults give
 * each material its own amount. The event handler feeds the broken block into that lookup and
 * passes the result to the inherited giveExp.
 */
package main.skills;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import main.Skills;
import main.config.section.ConfigSection;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;

public class Mining extends Skill {

    /**
     * Only these materials give exp; anything else broken is ignored.
     */
    private static final List<Material> ALLOWED_BLOCKS = Arrays.asList(Material.STONE, Material.IRON_ORE, Material.COAL_ORE, Material.GOLD_ORE, Material.REDSTONE_ORE, Material.LAPIS_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE, Material.QUARTZ_ORE, Material.NETHERRACK);

    public Mining(){
        super("mining");
    }

    @Override
    public ChatColor getColor() {
        return ChatColor.DARK_GRAY;
    }

    /**
     * Reads "mining.expAmount.<MATERIAL>", e.g. "mining.expAmount.IRON_ORE"; b must be non-null
     * because its type names the key.
     */
    @Override
    public Integer getExpAmount(Block b) {
        return Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(getName() + ".expAmount." + b.getType().name());
    }

    /**
     * Default per-material amounts keyed by material name, matching the keys getExpAmount reads;
     * e.g. IRON_ORE gives 6 and EMERALD_ORE 20.
     */
    @Override
    public Object getDefaultExpAmount() {
        return new ConfigSection(new HashMap<String, Object>(){{
            put("STONE", 3);
            put("COAL_ORE", 4);
            put("IRON_ORE", 6);
            put("REDSTONE_ORE", 4);
            put("GOLD_ORE", 10);
            put("DIAMOND_ORE", 10);
            put("EMERALD_ORE", 20);
            put("NETHERRACK", 1);
            put("QUARTZ_ORE", 5);
            put("LAPIS_ORE", 4);
        }
        });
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

    @EventHandler(priority = EventPriority.MONITOR)
    public void onMine(BlockBreakEvent e){

        // Cancelled breaks, as seen at MONITOR priority, give no exp.
        if(e.isCancelled()){
            return;
        }

        // The block check runs first, so getExpAmount only sees materials from the allowed list.
        if(ALLOWED_BLOCKS.contains(e.getBlock().getType()) && getSkills().stream().anyMatch(skill -> skill.getPlayer().equals(e.getPlayer()))){
            giveExp(getSkills().stream().filter(skill -> skill.getPlayer().equals(e.getPlayer())).findFirst().orElse(null).getPlayer(), getExpAmount(e.getBlock()));
        }
    }

}
