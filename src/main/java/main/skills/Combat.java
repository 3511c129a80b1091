/*
 * Combat skill: awards exp when a player lands a killing blow on a non-player living entity. The
 * exp amount is the fixed per-skill value from the skills config, because the inherited
 * getExpAmount ignores its block argument. Default rewards map level keys to console-style
 * commands with a %player% placeholder.
 */
package main.skills;

import java.util.Arrays;
import java.util.HashMap;

import main.config.section.ConfigSection;

import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Combat extends Skill {

    public Combat(){
        super("combat");
    }

    @Override
    public ConfigSection getDefaultRewards() {
        // Keys are level numbers as strings; getRewards later parses them back to integers.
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
        return ChatColor.RED;
    }

    @EventHandler
    public void onCombat(EntityDamageByEntityEvent e){

        // Only hits dealt by a player to a living entity that is not a player count.
        if(!(e.getDamager() instanceof Player) || e.getEntity() instanceof Player || !(e.getEntity() instanceof LivingEntity)){
            return;
        }

        // Only the killing blow counts
        if(((LivingEntity) e.getEntity()).getHealth() > e.getDamage()){
            return;
        }

        // Exp is only given to players loaded into this skill; the block argument is null because
        // the inherited lookup reads "combat.expAmount" and ignores it.
        if(getSkills().stream().anyMatch(skill -> skill.getPlayer().equals(e.getDamager()))){
            giveExp(getSkills().stream().filter(skill -> skill.getPlayer().equals(e.getDamager())).findFirst().orElse(null).getPlayer(), getExpAmount(null));
        }
    }

}
