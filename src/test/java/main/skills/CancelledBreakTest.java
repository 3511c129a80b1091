/*
 * Runs the server in this thread with its output kept in memory, adds a listener that cancels
 * every block break, then breaks one block each for mining, foraging and farming and expects all
 * three exp values to stay 0.
 */
package main.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import main.Skills;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server inside this JVM, the only test that does, so that another plug-in's
 * handler can cancel the break.
 */
class CancelledBreakTest {

    @Test
    void aBreakCancelledByAnotherHandlerGivesNoExp(@TempDir Path dir) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CraftServer server = new CraftServer(dir.toFile(), new PrintStream(out, true, "UTF-8"));
        // The server, and the plugin with it, is started before the listener is added under
        // Skills.pl.
        server.start();
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onBreak(BlockBreakEvent e) {
                e.setCancelled(true);
            }
        }, Skills.pl);

        for (String line : new String[] {"join Steve", "break Steve STONE", "break Steve LOG", "break Steve CACTUS", "papi Steve %skills_skillExpmining% %skills_skillExpforaging% %skills_skillExpfarming%"}) {
            // Each line is handled here and now, so out is complete when the check runs.
            server.handle(line);
        }

        // Exact equality also rules out any action bar line from the three breaks.
        assertEquals("[Server] Enabling Skills v1.0\n[PlaceholderAPI] 0 0 0\n", out.toString("UTF-8"));
    }
}
