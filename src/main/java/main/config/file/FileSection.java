/*
 * Lombok supplies the constructor and getName, which Config reads to build the folder path.
 */
package main.config.file;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Folder inside the plugin's data folder that holds a config file.
 */
@AllArgsConstructor
@Getter
public class FileSection {

    private final String name;
}
