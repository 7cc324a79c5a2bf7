// Stand-in for Fabric Loader: starts the game and calls the mods' `main` entrypoints; Agent has
// applied their mixins by then.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;

public final class Launch {
    private Launch() {
    }

    /** Starts the game and plays the commands read from standard input; the game prints UTF-8 whatever the locale. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
        start().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** Calls the mods' `main` entrypoints and starts the game, once a JVM. */
    public static synchronized Minecraft start() throws IOException, ReflectiveOperationException {
        if (Minecraft.getInstance() == null) {
            for (JsonObject mod : Agent.mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("main")) continue;
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
                }
            }
            new Minecraft();
        }
        return Minecraft.getInstance();
    }
}
