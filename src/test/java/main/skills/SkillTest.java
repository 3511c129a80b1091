/*
 * Each test joins one player, replays game actions and ends by reading one skill's exp through its
 * placeholder, which shows which actions feed which skill and by how much.
 */
package main.skills;

import static main.ServerProcess.serve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkillTest {

    private static String play(Path dir, String skill, String... actions) throws Exception {
        // The array has two slots beyond the actions, join first and the placeholder last; two
        // actions give join, action, action, placeholder.
        String[] lines = new String[actions.length + 2];
        lines[0] = "join Steve";
        System.arraycopy(actions, 0, lines, 1, actions.length);
        lines[lines.length - 1] = "papi Steve exp %skills_skillExp" + skill + "%";
        return serve(dir, lines);
    }

    @Test
    void miningGivesTheBlocksOwnAmount(@TempDir Path dir) throws Exception {
        // IRON_ORE gives mining 6; the log feeds foraging, not mining, so the first threshold of
        // 25 still shows.
        String out = play(dir, "mining", "break Steve IRON_ORE", "break Steve LOG");

        assertTrue(out.contains("[Steve] action bar: §a6/25 exp for §9Mining"), out);
        assertTrue(out.contains("[PlaceholderAPI] exp 6"), out);
    }

    @Test
    void farmingCountsCropsOnlyWhenGrown(@TempDir Path dir) throws Exception {
        String out = play(dir, "farming", "break Steve CACTUS", "break Steve CROPS 7", "break Steve NETHER_WARTS 3", "break Steve POTATO 6", "break Steve NETHER_WARTS 2");

        // Farming gives a flat 3 per counted break, so 9 means three breaks: the cactus, crops at
        // 7 and nether warts at 3; the potato at 6 and the warts at 2 count for nothing.
        assertTrue(out.contains("[PlaceholderAPI] exp 9"), out);
    }

    @Test
    void foragingCountsBothLogs(@TempDir Path dir) throws Exception {
        // Both log kinds give foraging 3 each; stone gives it nothing.
        String out = play(dir, "foraging", "break Steve LOG", "break Steve LOG_2", "break Steve STONE");

        assertTrue(out.contains("[PlaceholderAPI] exp 6"), out);
    }

    @Test
    void combatCountsOnlyTheKillingBlowOnAMob(@TempDir Path dir) throws Exception {
        String out = play(dir, "combat", "hit Steve 10 9.5", "hit Steve MINECART 5", "hit Steve 10 10");

        // This is one kill's worth: of the two hits on a mob only one is a killing blow, and the
        // minecart is no mob and must raise no error.
        assertTrue(out.contains("[PlaceholderAPI] exp 3"), out);
        assertFalse(out.contains("Error"), out);
    }

    @Test
    void expFromPlayPassesThresholds(@TempDir Path dir) throws Exception {
        String out = play(dir, "mining", "break Steve EMERALD_ORE", "break Steve EMERALD_ORE");

        assertTrue(out.contains("[Steve] §aYou have successfully leveled up your §9§lMining skill §r§ato §f§lLevel 1\n[Steve] sound LEVEL_UP\n[Steve] effect EXPLOSION x"), out);
        // Two emerald ores at 20 each give 40; past the threshold of 25 that leaves 15 of 50.
        assertTrue(out.contains("[Steve] action bar: §a15/50 exp for §9Mining"), out);
    }

    @Test
    void theWayToLevel20EndsWithTheExpLeftOver(@TempDir Path dir) throws Exception {
        String out = play(dir, "mining", "op Steve", "run Steve skill mining giveExp 50000", "papi Steve level %skills_skillLevelmining%");

        // A leftover of 3525 means 46475 of the 50000 went into the twenty levels.
        assertTrue(out.contains("[PlaceholderAPI] level 20\n[PlaceholderAPI] exp 3525"), out);
        for (String reward : new String[] {"coal", "diamond", "emerald"}) {
            assertTrue(out.contains("[Server] CONSOLE ran: give Steve " + reward + " 1"), out);
        }
        assertEquals(2, out.split("give Steve wheat 1", -1).length - 1);
    }
}
