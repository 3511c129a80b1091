/*
 * Checks the saved files: the defaults written on first start, that an owner's hand edits survive
 * a restart and drive play, and that a player's progress is written on quitting and read back by
 * the next server run on the same folder.
 */
package main.config;

import static main.ServerProcess.serve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class ConfigTest {

    private static Map<String, Map<String, Object>> read(Path file) throws Exception {
        // Reads the whole file with SnakeYAML; level and reward keys are looked up as strings, so
        // they must be written in a form that reads back as strings.
        return new Yaml().load(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    @Test
    @SuppressWarnings("unchecked")
    void firstStartWritesTheDefaults(@TempDir Path dir) throws Exception {
        // There are no input lines, so the server enables the plugin and stops straight away.
        serve(dir);
        Map<String, Map<String, Object>> skills = read(dir.resolve("plugins/Skills/skills.yml"));

        // The & codes and %...% names stay raw in the file; in play this becomes, for example,
        // §a5/50 exp for §9Mining.
        assertEquals("&a%exp%/%expNeeded% exp for &9%skill%", skills.get("expActionBar"));
        assertEquals(true, skills.get("particles"));
        for (String skill : Arrays.asList("mining", "farming", "foraging", "combat")) {
            assertEquals(new HashSet<>(Arrays.asList("5", "10", "15", "20")), ((Map<String, Object>) skills.get(skill).get("rewards")).keySet());
            assertEquals(20, ((Map<String, Object>) skills.get(skill).get("levels")).size());
            assertTrue(Files.exists(dir.resolve("plugins/Skills/Skills/" + skill + ".yml")));
        }
        // Farming's expAmount is one number for every crop, while mining's is a map by block.
        assertEquals(3, skills.get("farming").get("expAmount"));
        assertEquals(20, ((Map<String, Object>) skills.get("mining").get("expAmount")).get("EMERALD_ORE"));
        assertEquals(8100, ((Map<String, Object>) skills.get("combat").get("levels")).get("19"));
    }

    @Test
    void ownersEditsAreKeptAndUsed(@TempDir Path dir) throws Exception {
        serve(dir);
        Path file = dir.resolve("plugins/Skills/skills.yml");
        String edited = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("particles: true", "particles: false")
                .replace("STONE: 3", "STONE: 50").replace("give %player% wheat 1", "say %player% earned a reward");
        Files.write(file, edited.getBytes(StandardCharsets.UTF_8));

        String out = serve(dir, "join Steve", "op Steve", "break Steve STONE", "run Steve skill mining giveExp 650");

        // One STONE break now gives 50; after the first threshold of 25 that leaves 25 of the next
        // 50.
        assertTrue(out.contains("[Steve] action bar: §a25/50 exp for §9Mining"), out);
        assertTrue(out.contains("[Server] CONSOLE ran: say Steve earned a reward"), out);
        assertFalse(out.contains("effect"), out);
        // The file is byte for byte the same, so the merge added nothing and saving reproduced the
        // owner's text exactly.
        assertEquals(edited, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    @Test
    void progressIsSavedOnLeavingAndBackAfterARestart(@TempDir Path dir) throws Exception {
        serve(dir, "join Steve", "op Steve", "run Steve skill mining giveExp 30", "quit Steve");
        // The name-based UUID of "OfflinePlayer:" plus the name, as an offline-mode server gives
        // it, keys the player's entry in each skill file.
        String uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)).toString();
        Map<String, Object> saved = read(dir.resolve("plugins/Skills/Skills/mining.yml")).get(uuid);

        assertEquals(1, saved.get("level"));
        assertEquals(5, saved.get("exp"));
        // A new run on the same folder loads the saved level and exp on join.
        assertTrue(serve(dir, "join Steve", "papi Steve %skills_skillLevelmining% %skills_skillExpmining%").contains("[PlaceholderAPI] 1 5"));
    }
}
