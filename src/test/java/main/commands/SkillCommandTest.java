/*
 * Drives the skill command through real server runs: levelUp, giveExp and every refused form,
 * reading the results back through the placeholders.
 */
package main.commands;

import static main.ServerProcess.serve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkillCommandTest {

    /**
     * With limit -1 the trailing empty pieces stay, so "a x b x" split on "x" gives three pieces
     * and 2 matches rather than 1; quote makes characters such as "[" literal.
     */
    private static int count(String out, String text) {
        return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    void levelUpRaisesOneLevelAndPaysRewardsUpToLevel20(@TempDir Path dir) throws Exception {
        List<String> lines = new ArrayList<>(Arrays.asList("join Steve", "op Steve"));
        // Twenty-one raises from level 0 are one more than the top level, so the last one must
        // change nothing.
        lines.addAll(Collections.nCopies(21, "run Steve skill mining levelUp"));
        lines.add("papi Steve %skills_skillLevelmining%");
        String out = serve(dir, lines.toArray(new String[0]));

        assertTrue(out.contains("[Steve] §aYou have leveled up your §8§lMining skill §r§ato §f§lLevel 1\n[Steve] sound LEVEL_UP\n[Steve] effect EXPLOSION x"), out);
        assertEquals(1, count(out, "Level 20"));
        // Rewards run as console commands with the player's name in them.
        assertEquals(2, count(out, "[Server] CONSOLE ran: give Steve wheat 1"));
        assertEquals(1, count(out, "[Server] CONSOLE ran: give Steve emerald 1"));
        assertTrue(out.contains("[PlaceholderAPI] 20"), out);
    }

    @Test
    void giveExpTurnsThresholdsIntoLevels(@TempDir Path dir) throws Exception {
        String out = serve(dir, "join Steve", "op Steve", "run Steve skill mining giveExp 30");

        // Thirty exp passes the first threshold of 25 and leaves 5 of the next 50; the level-up
        // message on this path differs in wording and colour from the one levelUp gives.
        assertTrue(out.contains("[Steve] §aYou have successfully leveled up your §9§lMining skill §r§ato §f§lLevel 1"), out);
        assertTrue(out.contains("[Steve] action bar: §a5/50 exp for §9Mining"), out);
        assertTrue(out.contains("[Steve] §aYou have successfully given yourself §l30§l EXP§r§a to §r§8§lMining"), out);
    }

    @Test
    void mistakesAreAnsweredAndChangeNothing(@TempDir Path dir) throws Exception {
        // A bare skill, a missing action and an unknown action give the levelup usage; a missing
        // or non-numeric amount gives the giveexp usage; a non-op is refused; a line without run
        // is typed at the console.
        String out = serve(dir, "join Steve", "op Steve", "join Alex", "run Steve skill", "run Steve skill mining", "run Steve skill mining fly",
                "run Steve skill fishing levelUp", "run Steve skill mining giveExp", "run Steve skill mining giveExp abc",
                "run Alex skill mining levelUp", "skill mining levelUp",
                "papi Steve %skills_skillLevelmining% %skills_skillExpmining%", "papi Alex %skills_skillLevelmining%");

        assertEquals(3, count(out, "[Steve] §cWrong command usage. Please use this format §b§l/skill <Skill> levelup"));
        assertEquals(2, count(out, "[Steve] §cWrong command usage. Please use this format §b§l/skill <Skill> giveexp <Amount>"));
        assertTrue(out.contains("[Steve] §cNo such skill §f§lfishing"), out);
        assertTrue(out.contains("[Alex] §cYou don't have permission to use this command"), out);
        assertTrue(out.contains("[Console] §cOnly players can use this command"), out);
        // The newline pins the non-op's level to exactly 0.
        assertTrue(out.contains("[PlaceholderAPI] 0 0\n[PlaceholderAPI] 0\n"), out);
        // Level with a capital appears in level-up messages, not in the usage text's lowercase
        // levelup.
        assertFalse(out.contains("Level"), out);
    }
}
