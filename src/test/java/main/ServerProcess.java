/*
 * Runs a fresh JVM on the test classpath with CraftServer as its main class, working in the given
 * folder, feeding it in.txt and collecting everything it writes in out.txt. Files under the folder
 * survive, so a second call on the same folder starts over the first run's data.
 */
package main;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Starts the stand-in server as its own process in a folder, as the README does, types the lines
 * into it until the input ends, and gives back what it printed.
 */
public final class ServerProcess {

    public static String serve(Path dir, String... lines) throws Exception {
        Path in = Files.write(dir.resolve("in.txt"), Arrays.asList(lines));
        Path out = dir.resolve("out.txt");
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), CraftServer.class.getName())
                .directory(dir.toFile()).redirectInput(in.toFile()).redirectOutput(out.toFile()).redirectErrorStream(true).start();
        boolean stopped = process.waitFor(60, SECONDS);
        // The process is killed after the wait whether or not it stopped, so a hung server never
        // outlives the test; the assertion comes afterwards so that a failure still kills it.
        process.destroyForcibly();
        assertTrue(stopped, "the server did not stop");
        return new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
    }
}
