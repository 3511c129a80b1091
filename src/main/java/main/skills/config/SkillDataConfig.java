/*
 * Config whose name the caller chooses, kept under a "Skills" file section, with an empty section
 * as its default.
 */
package main.skills.config;

import main.config.Config;
import main.config.file.FileSection;
import main.config.section.ConfigSection;

public class SkillDataConfig extends Config {

    public SkillDataConfig(String name) {
        super(name, new FileSection("Skills"));
    }

    @Override
    public ConfigSection getDefaultSection() {
        return new ConfigSection();
    }
}
