/*
 * Binds a YAML file to a default section. Construction loads the file, fills in only the leaf
 * values it lacks and saves, while addSection later overwrites the values under a path and saves
 * again. Both go through the recursive set. The constructor calls getDefaultSection before any
 * subclass field initialiser has run, so an override must not read its own instance fields.
 */
package main.config;

import java.io.File;
import java.io.IOException;

import lombok.Getter;

import main.Skills;
import main.config.file.FileSection;
import main.config.section.ConfigSection;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder; keys of the default section that the file lacks are
 * written into it when it is loaded, so edits made to the file stay.
 */
public abstract class Config {

    private final File file;
    @Getter private final YamlConfiguration yaml;

    public Config(String name) {
        this(name, Skills.pl.getDataFolder());
    }

    public Config(String name, FileSection section) {
        // A FileSection named Skills and the name mining give <data folder>/Skills/mining.yml.
        this(name, new File(Skills.pl.getDataFolder(), section.getName()));
    }

    private Config(String name, File folder) {
        file = new File(folder, name + ".yml");
        yaml = YamlConfiguration.loadConfiguration(file);
        set("", getDefaultSection(), true);
        save();
    }

    public abstract ConfigSection getDefaultSection();

    public void addSection(String path, ConfigSection section) {
        set(path, section, false);
        save();
    }

    /**
     * Writes the section's values under path, nested sections as nested paths; with keep, values
     * already in the file stay.
     */
    private void set(String path, ConfigSection section, boolean keep) {
        section.getValues().forEach((key, value) -> {
            String fullPath = path.isEmpty() ? key : path + "." + key;

            // Only leaves are tested, so a file that has mining.levels.3 but no mining.levels.4
            // gets just the second one added.
            if (value instanceof ConfigSection) {
                set(fullPath, (ConfigSection) value, keep);
            } else if (!keep || !yaml.contains(fullPath)) {
                yaml.set(fullPath, value);
            }
        });
    }

    private void save() {
        try {
            yaml.save(file);
        } catch (IOException e) {
            // A failed write is only printed; the values stay in yaml and are all written again by
            // the next save.
            e.printStackTrace();
        }
    }
}
