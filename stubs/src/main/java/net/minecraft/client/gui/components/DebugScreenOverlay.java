// Stand-in for Minecraft's F3 debug overlay: lines about the running game and JVM, drawn top left.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.SharedConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;

public class DebugScreenOverlay {
    private static final KeyMapping DEBUG_MODIFIER = new KeyMapping("F3");
    /** The charts the overlay can show, under the keys 1 to 5; only the first is shown. */
    private static final String[] CHARTS = {"FPS", "FPS + TPS", "Ping", "Bandwidth + Ping", "Profiler"};
    /** The stand-in's player stands at spawn, facing north. */
    private static final int[] PLAYER_BLOCK = {8, 64, -3};
    private final Minecraft minecraft;

    public DebugScreenOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    private static String formatChart(KeyMapping modifier, KeyMapping key, String name, boolean shown) {
        return formatKeybind(modifier, key) + " " + name + ": " + (shown ? "on" : "off");
    }

    private static String formatKeybind(KeyMapping modifier, KeyMapping key) {
        return "[" + (modifier.isUnbound() ? "" : modifier.getTranslatedKeyMessage().getString() + "+")
                + key.getTranslatedKeyMessage().getString() + "]";
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory() >> 20;
        long total = runtime.totalMemory() >> 20;
        long used = total - (runtime.freeMemory() >> 20);
        String version = SharedConstants.getCurrentVersion().name();
        StringBuilder charts = new StringBuilder();
        for (int i = 0; i < CHARTS.length; i++) {
            charts.append(' ').append(formatChart(DEBUG_MODIFIER, new KeyMapping(String.valueOf(i + 1)), CHARTS[i], i == 0));
        }

        List<String> lines = new ArrayList<>();
        lines.add("Minecraft " + version + " (" + version + "/fabric)");
        lines.add(minecraft.getFps() + " fps");
        lines.add("Java: " + System.getProperty("java.version"));
        lines.add("Mem: " + used * 100 / max + "% " + used + "/" + max + "MB");
        lines.add("Debug charts:" + charts);
        lines.add("Allocated: " + total * 100 / max + "% " + total + "MB");
        lines.add("To edit: press " + formatKeybind(DEBUG_MODIFIER, new KeyMapping("F6")));
        lines.add("CPU: " + runtime.availableProcessors() + "x");
        lines.add("Display: " + graphics.guiWidth() + "x" + graphics.guiHeight());
        lines.add("Block: " + PLAYER_BLOCK[0] + " " + PLAYER_BLOCK[1] + " " + PLAYER_BLOCK[2]);
        lines.add("Chunk: " + (PLAYER_BLOCK[0] >> 4) + " " + (PLAYER_BLOCK[1] >> 4) + " " + (PLAYER_BLOCK[2] >> 4));
        lines.add("Facing: north (Towards negative Z)");
        // Every line goes in the left column here, while the game's overlay draws the Java,
        // memory, CPU and display lines right-aligned in a second column.
        extractLines(graphics, lines, true, 9);
    }

    private void extractLines(GuiGraphicsExtractor graphics, List<String> lines, boolean alignLeft, int lineHeight) {
        for (int i = 0; i < lines.size(); i++) {
            graphics.text(lines.get(i), alignLeft ? 2 : graphics.guiWidth() - 2, 2 + i * lineHeight,
                    alignLeft ? TextAlignment.LEFT : TextAlignment.RIGHT);
        }
    }
}
