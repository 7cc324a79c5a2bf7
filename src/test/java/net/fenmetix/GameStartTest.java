/*
 * Launches the game in a second JVM through Launch's main method and keeps everything it prints
 * for the tests to search. The child gets this JVM's class path and its -javaagent flags, so the
 * loader's agent applies the mod's mixins there as well. It reads one command, quit, from standard
 * input, and the test then reads the child's output until the stream ends. The C locale shows that
 * the Russian text still comes out whole, because Launch.main prints UTF-8 whatever the locale.
 */
package net.fenmetix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the game as the README's start command does, with the loader's agent, in a C locale.
 */
class GameStartTest {
    private static String output;

    @BeforeAll
    static void startGame() throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        // Only the agent flags are copied from this JVM; without them the child would load the
        // game classes with no mixins applied.
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent:")).forEach(command::add);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launch"));
        // Standard error is merged into the one stream read below, so a stack trace from the agent
        // also ends up in output, and the child never waits on a second pipe that nobody reads.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("LC_ALL", "C");
        Process game = builder.start();
        // Closing standard input after quit ends the run loop either way: quit stops it, and a
        // closed stream makes readLine return null.
        try (OutputStream in = game.getOutputStream()) {
            in.write("quit\n".getBytes(StandardCharsets.UTF_8));
        }
        // readAllBytes returns only when the child closes its output, so the game has finished
        // printing before waitFor.
        output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
    }

    @Test
    void modLoadsAndRenamesWindowTitle() {
        assertTrue(output.contains("Russian Language Extended загружен!"), output);
        assertTrue(output.contains("Window title: Шахта и Ремесло 26.1 Snapshot 1\n"), output);
    }

    @Test
    void startupLogoIsTheModsImage() {
        assertTrue(output.contains("image minecraft:textures/gui/title/mojangstudios.png from rle:textures/gui/title/mojangstudios.png, 16x16"), output);
    }
}
