// Stand-in for Minecraft's splash list: a seasonal text on its days, else a random line of
// minecraft:texts/splashes.txt.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class SplashManager {
    private static final Identifier SPLASHES_LOCATION = Identifier.tryParse("texts/splashes.txt");
    private static final Component CHRISTMAS = Component.literal("Merry X-mas!");
    private static final Component NEW_YEAR = Component.literal("Happy new year!");
    private static final Component HALLOWEEN = Component.literal("OOoooOOOoooo! Spooky!");
    private final Random random = new Random();

    /** Null when there is no splash to show. */
    public SplashRenderer getSplash() {
        LocalDate today = LocalDate.now();
        int month = today.getMonthValue();
        int day = today.getDayOfMonth();
        // Christmas covers the 24th to the 26th here, while the game shows it on December 24 only.
        if (month == 12 && day >= 24 && day <= 26) return new SplashRenderer(CHRISTMAS);
        if (month == 1 && day == 1) return new SplashRenderer(NEW_YEAR);
        if (month == 10 && day == 31) return new SplashRenderer(HALLOWEEN);
        // The file is read again on every call here, while the game reads the list once on
        // resource reload.
        List<String> splashes = loadSplashes();
        return splashes.isEmpty() ? null : new SplashRenderer(Component.literal(splashes.get(random.nextInt(splashes.size()))));
    }

    private static List<String> loadSplashes() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Minecraft.getInstance().getResourceManager().open(SPLASHES_LOCATION), StandardCharsets.UTF_8))) {
            return reader.lines().map(String::trim).filter(line -> !line.isEmpty()).toList();
        } catch (IOException e) {
            return List.of();
        }
    }
}
