/*
 * Holds one player's level and exp in a single skill, with Lombok generating the constructor,
 * getters, setters and null checks. toConfigData writes only level and exp, not the player.
 */
package main.skills.playerSkill;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import main.config.section.ConfigSection;

import org.bukkit.entity.Player;

@AllArgsConstructor
@Setter
@Getter
public class PlayerSkill {

    @NonNull private Player player;

    @NonNull private Integer level;

    @NonNull private Integer exp;

    public ConfigSection toConfigData(){
        return new ConfigSection(new HashMap<String, Object>(){{
            put("level", getLevel());
            put("exp", getExp());
        }});
    }
}
