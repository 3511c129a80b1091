/*
 * Answers PlaceholderAPI requests under the "skills" identifier with a player's level, current exp
 * or exp needed for one skill. Each request picks a mode by its prefix, takes the rest of the
 * identifier as the skill name, and looks the player up in that skill's in-memory list of loaded
 * players. An empty string comes back when there is no player, no such skill, the player is not
 * loaded, or the prefix is not recognised.
 */
package main;

import main.skills.Skill;
import main.skills.SkillManager;
import main.skills.playerSkill.PlayerSkill;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceHolderRegistry extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
        return "skills";
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public boolean canRegister(){
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player p, String identifier){

        // Placeholders parsed without a player context give an empty result.
        if(p == null){
            return "";
        }

        // "skillLevel" is 10 characters long, so "skillLevelmining" gives the skill name "mining",
        // matched ignoring case.
        if(identifier.startsWith("skillLevel")){
           PlayerSkill s =  SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(identifier.substring(10))).flatMap(skill -> skill.getSkills().stream()).filter(skill -> skill.getPlayer().equals(p)).findFirst().orElse(null);

           if(s == null){
               return "";
           }

           return Integer.toString(s.getLevel());
        }else if(identifier.startsWith("skillExp") && !identifier.startsWith("skillExpNeeded")){
            PlayerSkill s = SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(identifier.substring(8))).flatMap(skill -> skill.getSkills().stream()).filter(skill -> skill.getPlayer().equals(p)).findFirst().orElse(null);

            if(s == null){
                return "";
            }

            return Integer.toString(s.getExp());
        } else if(identifier.startsWith("skillExpNeeded")){
            // Skips the 14-character prefix, so "skillExpNeededfarming" looks up "farming".
            Skill s = SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(identifier.substring(14))).findFirst().orElse(null);

            if(s == null){
                return "";
            }

            PlayerSkill ps = s.getSkills().stream().filter(skill -> skill.getPlayer().equals(p)).findFirst().orElse(null);

            if(ps == null){
                return "";
            }

            // Reads the threshold stored at "<skill>.levels.<current level>", e.g.
            // "mining.levels.3" for a level-3 player, which is the same key giveExp compares exp
            // against.
            return Integer.toString(Skills.pl.getSkillManager().getSkillsConfig().getYaml().getInt(s.getName() + ".levels." + ps.getLevel()));
        }

        return "";
    }

}
