/*
 * Builds the default contents of the "skills" config. It holds an action-bar template, a level-up
 * message template, a particles switch, and one section per skill in SkillManager.SKILLS. Each
 * skill section holds that skill's default rewards, its default exp amount, and the exp needed for
 * each level from 0 to 19.
 */
package main.skills.config;

import java.util.HashMap;
import java.util.Map;

import main.config.Config;
import main.config.section.ConfigSection;
import main.skills.SkillManager;

public class SkillsConfig extends Config {

    public SkillsConfig() {
        super("skills");

    }

    @Override
    public ConfigSection getDefaultSection() {
        Map<String, Object> keys = new HashMap<>();
        keys.put("expActionBar", "&a%exp%/%expNeeded% exp for &9%skill%");
        keys.put("LevelUpMessage", "&aYou have successfully leveled up your &9&l%skill% skill &r&ato &f&lLevel %skills_skillLevel%skill%%");
        keys.put("particles", true);
        // Sections are keyed by getName(), so if two skills shared a name only the last one's
        // defaults would remain.
        SkillManager.SKILLS.forEach(skill -> {
            keys.put(skill.getName(), new ConfigSection(new HashMap<String, Object>() {{
                put("rewards", skill.getDefaultRewards());
                put("expAmount", skill.getDefaultExpAmount());
                put("levels", new ConfigSection(new HashMap<String, Object>() {{
                    // Each value is the exp for that level alone, and the trailing comments are
                    // running totals. For example, 25 + 50 = 75 after level 1 and 21475 + 4500 =
                    // 25975 after level 16.
                    put("0", 25); // 25
                    put("1", 50); // 75
                    put("2", 100); // 175
                    put("3", 200); // 375
                    put("4", 300); // 675
                    put("5", 500); // 1175
                    put("6", 600); // 1775
                    put("7", 900); // 2675
                    put("8", 1200); // 3875
                    put("9", 1500); // 5375
                    put("10", 1800); // 7175
                    put("11", 2100); // 9275
                    put("12", 2300); // 11575
                    put("13", 2800); // 14375
                    put("14", 3300); // 17675
                    put("15", 3800); // 21475
                    put("16", 4500); // 25975
                    put("17", 5500);
                    put("18", 6900);
                    put("19", 8100);
                }}));
            }}));
        });

        return new ConfigSection(keys);
    }
}
