/*
 * Config walks this map, descending into values that are ConfigSections and writing every other
 * value at its dotted path.
 */
package main.config.section;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

/**
 * Values by key: numbers, strings, booleans, lists of strings or nested ConfigSections.
 */
@Getter
public class ConfigSection {

    private final Map<String, Object> values;

    public ConfigSection() {
        this(new HashMap<>());
    }

    public ConfigSection(Map<String, Object> values) {
        // The map is kept as given, not copied.
        this.values = values;
    }
}
