/*
 * Base for every skill: holds the loaded players' progress for one named skill and turns exp into
 * levels. loadPlayer reads a player's saved level and exp from the skill's own data file into the
 * in-memory list, and unloadPlayer writes it back and removes it, so giveExp and levelUp expect
 * the player to be loaded in between. giveExp adds exp, counts how many level thresholds from the
 * shared skills config the total passes, hands that count to levelUp, then shows progress in the
 * action bar. Rewards, exp amounts, messages and the particles flag are read from the shared
 * skills config on each use.
 */
package main.skills;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import main.Skills;
import main.skills.config.SkillDataConfig;
import main.skills.playerSkill.PlayerSkill;
import main.utils.ParticleUtils;
import main.utils.Reward;

import me.clip.placeholderapi.PlaceholderAPI;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public abstract class Skill implements ISkill, Listener {

    /**
     * Lower-case skill key; prefixes every config path such as "<name>.levels.<n>".
     */
    private String name;
    /**
     * Per-skill data file holding saved progress keyed by player UUID.
     */
    private SkillDataConfig config;
    /**
     * Progress entries for currently loaded players; lookups take the first entry whose player
     * equals the given one.
     */
    private final List<PlayerSkill> skills;

    /**
     * Registers the skill as an event listener on construction, so Skills.pl must already be set.
     */
    public Skill(String name){
        this.skills = new ArrayList<>();
        this.name = name;
        this.config = new SkillDataConfig(name);
        Bukkit.getPluginManager().registerEvents(this, Skills.pl);
    }

    /**
     * Raises the player's level by exactly one and clears exp; the player must already be loaded.
     */
    public void levelUp(Player p){

        PlayerSkill skill = skills.stream().filter(s -> s.getPlayer().equals(p)).findFirst().orElse(null);

        if(skill.getLevel() == MAX_LEVEL){
            return;
        }

        skill.setLevel(skill.getLevel() + 1);
        // Exp is reset to 0 and not carried over into the new level.
        skill.setExp(0);

        if(skill.getPlayer().isOnline()){
            // Gives the reward for the new level only, and only when the player is online.
            if(getRewards().containsKey(skill.getLevel())){
                getRewards().get(skill.getLevel()).giveToPlayer(skill.getPlayer());
            }
        }

        // Capitalises the name, e.g. "mining" becomes "Mining".
        p.sendMessage(ChatColor.GREEN + "You have leveled up your " + getColor() + ChatColor.BOLD + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase() + " skill " + ChatColor.RESET + ChatColor.GREEN + "to " + ChatColor.WHITE + ChatColor.BOLD + "Level " + skill.getLevel());
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1f, 1f);

        // Particles play only when the "particles" flag in the skills config is true.
        if(Skills.pl.getSkillManager().getSkillsConfig().getYaml().getBoolean("particles")){

            ParticleUtils.spawnParticleCircle(p, p.getLocation(), Effect.EXPLOSION, 1.0);
        }
    }

    /**
     * Applies several levels at once, as computed by giveExp, and sets exp to the leftover amount.
     */
    public void levelUp(Player p, Integer levels, Integer remainingExp){

        // Zero levels means no threshold was passed, so level, exp and messages stay unchanged.
        if(levels == 0){
            return;
        }

        PlayerSkill skill = skills.stream().filter(s -> s.getPlayer().equals(p)).findFirst().orElse(null);

        if(skill.getLevel() == MAX_LEVEL){
            return;
        }

        // E.g. level 3 plus 2 levels becomes 5, with exp set to whatever giveExp left over.
        skill.setLevel(skill.getLevel() + levels);
        skill.setExp(remainingExp);

        // Rewards for the levels skipped between the old and the new level
        if(skill.getPlayer().isOnline()){
            // With the old level 3 and 2 levels gained, the new level is 5 and this loop runs only
            // for i = 4; the reward for 5 is given just below.
            for(int i = (skill.getLevel() - levels + 1); i < skill.getLevel(); i++){
                if(skill.getPlayer().isOnline()){
                    if(getRewards().containsKey(i)){
                        getRewards().get(i).giveToPlayer(skill.getPlayer());
                    }
                }
            }
        }

        if(skill.getPlayer().isOnline()){

            if(getRewards().containsKey(skill.getLevel())){
                getRewards().get(skill.getLevel()).giveToPlayer(skill.getPlayer());
            }
        }

        // The "%skill%" token is filled here, then PlaceholderAPI placeholders and '&' colour
        // codes are resolved before sending.
        String successMessage = Skills.pl.getSkillManager().getSkillsConfig().getYaml().getString("LevelUpMessage");

        successMessage = successMessage.replace("%skill%", getName().substring(0, 1).toUpperCase() + getName().substring(1));

        p.sendMessage(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(p, successMessage)));
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1f, 1f);

        if(Skills.pl.getSkillManager().getSkillsConfig().getYaml().getBoolean("particles")){

            ParticleUtils.spawnParticleCircle(p, p.getLocation(), Effect.EXPLOSION, 1.0);
        }

    }

    @Override
    public Integer getExpAmount(Block b) {
        // Reads one fixed amount at "<name>.expAmount"; the block is ignored, so callers may pass
        // null.
        return Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(name + ".expAmount");
    }

    @Override
    public Object getDefaultExpAmount() {
        // Default exp per action when no per-block map is used.
        return 3;
    }

    /**
     * Adds exp and converts it into levels; the player must be loaded.
     */
    public void giveExp(Player p, Integer exp){
        PlayerSkill skill = skills.stream().filter(s -> s.getPlayer().equals(p)).findFirst().orElse(null);

        if(skill.getLevel() == MAX_LEVEL){
            return;
        }

        int levels = 0;

        // Exp is added before the threshold loop so the new total decides how many levels are
        // gained.
        skill.setExp(skill.getExp() + exp);

        // Count how many level thresholds the accumulated exp passes
        int remainingExp = skill.getExp();
        // Each pass subtracts the threshold of the next level. E.g. level 2 with 40 exp, levels.2
        // = 30 and levels.3 = 50: 40 ≥ 30 leaves 10 and one level, then 50 > 10 stops, so the
        // player ends at level 3 with 10 exp; the loop never counts past MAX_LEVEL.
        while (skill.getLevel() + levels < MAX_LEVEL && Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(name + ".levels." + (skill.getLevel() + levels)) <= remainingExp){
            remainingExp -= Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(name + ".levels." + (skill.getLevel() + levels));
            levels++;
        }

        // Called even with 0 levels, which returns at once and keeps the summed exp.
        levelUp(p, levels, remainingExp);

        // Action bar text comes from the "expActionBar" template with its tokens filled below.
        String actionBar = Skills.pl.getSkillManager().getSkillsConfig().getYaml().getString("expActionBar");

        actionBar = actionBar.replace("%skill%", getName().substring(0, 1).toUpperCase() + getName().substring(1));
        actionBar = actionBar.replace("%exp%", skill.getExp() + "");
        actionBar = actionBar.replace("%level%", skill.getLevel() + "");
        // Read after levelUp, so this shows the threshold for the player's new level.
        actionBar = actionBar.replace("%expNeeded%", Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(name + ".levels." + skill.getLevel()) + "");

        // Chat packet type 2 shows the text in the action bar
        PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(p, actionBar)) + "\"}"), (byte) 2);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
    }

    /**
     * A player with no saved section starts at level 0 with 0 exp; otherwise level and exp come
     * from "<uuid>.level" and "<uuid>.exp".
     */
    public void loadPlayer(Player p){
        if(!config.getYaml().contains(p.getUniqueId().toString())){
            skills.add(new PlayerSkill(p, 0, 0));
            return;
        }

        skills.add(new PlayerSkill(p, config.getYaml().getInt(p.getUniqueId().toString() + ".level"), config.getYaml().getInt(p.getUniqueId().toString() + ".exp")));
    }

    /**
     * Saves the player's progress under their UUID and drops them from the list; unloaded players
     * are skipped.
     */
    public void unloadPlayer(Player p){
        PlayerSkill s = skills.stream().filter(skill -> skill.getPlayer().equals(p)).findFirst().orElse(null);

        if(s == null){
            return;
        }

        config.addSection(p.getUniqueId().toString(), s.toConfigData());
        skills.remove(s);
    }

    @Override
    public HashMap<Integer, Reward> getRewards() {
        HashMap<Integer, Reward> rewards = new HashMap<>();

        Skills.pl.getSkillManager().getSkillsConfig().getYaml().getConfigurationSection(name + ".rewards").getKeys(false).forEach(level -> {
            rewards.put(Integer.parseInt(level), new Reward(Skills.pl.getSkillManager().getSkillsConfig().getYaml().getStringList(name + ".rewards." + level)));
        });

        return rewards;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the live list itself, which the listeners, the command and the placeholders all
     * stream over.
     */
    public List<PlayerSkill> getSkills() {
        return skills;
    }

}
