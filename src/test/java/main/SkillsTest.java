/*
 * Runs one player command and checks the startup line, the level-up message and the default skills
 * file.
 */
package main;

import static main.ServerProcess.serve;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkillsTest {

    @Test
    void serverEnablesThePluginWithItsCommandAndListeners(@TempDir Path dir) throws Exception {
        String out = serve(dir, "join Steve", "op Steve", "run Steve skill mining levelUp");

        // startsWith means nothing may be printed before the plugin's enabling line.
        assertTrue(out.startsWith("[Server] Enabling Skills v1.0"), out);
        assertTrue(out.contains("[Steve] §aYou have leveled up your §8§lMining skill §r§ato §f§lLevel 1"), out);
        // The path is relative to the server's working folder, which serve sets to dir.
        assertTrue(Files.exists(dir.resolve("plugins/Skills/skills.yml")));
    }
}
