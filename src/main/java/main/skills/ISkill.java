/*
 * Contract shared by every skill: name, colour, exp amounts, and default and configured level
 * rewards.
 */
package main.skills;

import java.util.HashMap;

import main.config.section.ConfigSection;
import main.utils.Reward;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;

public interface ISkill {

    /**
     * Highest reachable level; giveExp and levelUp both stop here.
     */
    int MAX_LEVEL = 20;

    String getName();

    Integer getExpAmount(Block b);

    Object getDefaultExpAmount();

    ChatColor getColor();
    ConfigSection getDefaultRewards();
    HashMap<Integer, Reward> getRewards();

}
