/*
 * Keeps the fixed list of skills and passes each player's join and quit to every skill so each can
 * load or drop that player's data. The constructor registers this object as a Bukkit listener
 * under the plugin instance, after the skills config field has been initialised.
 */
package main.skills;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import main.Skills;
import main.skills.config.SkillsConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SkillManager implements Listener {

    public static final List<Skill> SKILLS = Arrays.asList(
            new Farming(),
            new Mining(),
            new Foraging(),
            new Combat()
    );

    @Getter private SkillsConfig skillsConfig = new SkillsConfig();

    public SkillManager() {
        // Handlers only fire once a SkillManager exists, and each extra instance would register
        // again and repeat every load and unload.
        Bukkit.getPluginManager().registerEvents(this, Skills.pl);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        SKILLS.forEach(skill -> skill.loadPlayer(e.getPlayer()));
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        SKILLS.forEach(skill -> skill.unloadPlayer(e.getPlayer()));
    }
}
