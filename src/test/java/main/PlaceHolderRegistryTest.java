/*
 * Checks the skills placeholders after 30 farming exp, written in several letter cases and with
 * names that match nothing.
 */
package main;

import static main.ServerProcess.serve;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceHolderRegistryTest {

    @Test
    void placeholdersGiveThePlayersValues(@TempDir Path dir) throws Exception {
        String out = serve(dir, "join Steve", "op Steve", "run Steve skill farming giveExp 30",
                "papi Steve %skills_skillLevelFARMING% %skills_skillExpfarming% %skills_skillExpNeededFarming% [%skills_unknown%|%skills_skillLevelfishing%|%skills_skillExpfishing%|%skills_skillExpNeededfishing%]");

        // 30 exp passes the first threshold of 25 and leaves 5 of the next 50; the empty brackets
        // show that the expansion answered each unknown with empty text, since an unanswered
        // placeholder would stay as typed.
        assertTrue(out.contains("[PlaceholderAPI] 1 5 50 [|||]"), out);
    }
}
