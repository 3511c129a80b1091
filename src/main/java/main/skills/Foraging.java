/*
 * Foraging skill: awards exp when a loaded player breaks a log block in a break not cancelled by
 * earlier listeners. Both log material types count in any state. Exp is the inherited per-skill
 * amount read from the skills config.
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

public class Foraging extends Skill {

    /**
     * Both log materials, so every log variant counts.
     */
    private static final List<Material> ALLOWED_BLOCKS = Arrays.asList(Material.LOG_2, Material.LOG);

    public Foraging(){
        super("foraging");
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
        return ChatColor.GOLD;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onWoodMine(BlockBreakEvent e){

        // Cancelled breaks give no exp; MONITOR priority means other listeners have already acted.
        if(e.isCancelled()){
            return;
        }

        // Only players loaded into this skill receive exp; getExpAmount ignores the block and
        // reads "foraging.expAmount".
        if(ALLOWED_BLOCKS.contains(e.getBlock().getType()) && getSkills().stream().anyMatch(skill -> skill.getPlayer().equals(e.getPlayer()))){
            giveExp(getSkills().stream().filter(skill -> skill.getPlayer().equals(e.getPlayer())).findFirst().orElse(null).getPlayer(), getExpAmount(e.getBlock()));
        }

    }

}
