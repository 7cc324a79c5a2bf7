/*
 * Draws two overlays on the level loading screen after its own render state is extracted: an
 * optional clock near the top and a splash line that slides from right to left. Splash lines are
 * read once from a resource text file into static fields, so every instance of the screen shares
 * the list, the current index and the time of the last change. On each frame the code draws the
 * clock, loads the splashes if needed, advances the index once the configured period has passed,
 * and hands the current splash to the single-line or multi-line drawer.
 */
package net.fenmetix.mixin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.fenmetix.RLEOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelLoadingScreen.class)
public class LevelLoadingScreenMixin {

    private static List<String> loadingSplashes = new ArrayList<>();
    private static boolean splashesLoaded = false;
    /**
     * Starts at zero, so on the first frame the whole epoch time counts as elapsed. The index then
     * moves from 0 to 1 at once when the list has more than one entry.
     */
    private static long lastSplashChange = 0;
    private static int currentSplashIndex = 0;

    /**
     * Runs the load at most once. The flag is set after a read, after an unparsable identifier and
     * after an exception, so a failed read is not retried. Lines are trimmed, and blank lines and
     * lines starting with # are skipped.
     */
    private void loadSplashes() {
        if (splashesLoaded) return;

        try {
            Identifier splashFile = Identifier.tryParse("rle:texts/splashes.txt");
            if (splashFile == null) {
                addDefaultSplashes();
                splashesLoaded = true;
                return;
            }

            // Opening a missing resource throws, which lands in the catch below. Lines read before
            // a failure stay in the list.
            InputStream stream = Minecraft.getInstance().getResourceManager().open(splashFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));

            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    loadingSplashes.add(line);
                }
            }
            stream.close();

            System.out.println("[RLE] Загружено " + loadingSplashes.size() + " сплешей для загрузки карт!");

        } catch (Exception e) {
            System.err.println("[RLE] Ошибка загрузки сплешей: " + e.getMessage());
            addDefaultSplashes();
        }

        splashesLoaded = true;
    }

    /**
     * Only logs how many entries the list holds at that moment and adds none.
     */
    private void addDefaultSplashes() {
        System.out.println("[RLE] Используются дефолтные сплеши (" + loadingSplashes.size() + " шт.)");
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onExtractRenderStateTail(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null || minecraft.font == null) return;

        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        long now = System.currentTimeMillis();

        // The clock is formatted each frame with the configured SimpleDateFormat pattern and
        // centred at y = 20. For example, a 51-pixel text at centerX 200 gives x = 175 and a
        // backdrop from 171 to 230.
        if (RLEOptions.showTime) {
            String time = new SimpleDateFormat(RLEOptions.timeFormat).format(new Date());
            int textWidth = minecraft.font.width(time);
            int x = centerX - textWidth / 2;
            int y = 20;

            graphics.fill(x - 4, y - 2, x + textWidth + 4, y + 9 + 2, 0xCC000000);

            ActiveTextCollector textRenderer = graphics.textRenderer();
            ActiveTextCollector.Parameters params = textRenderer.defaultParameters();
            Component timeComponent = Component.literal(time);
            textRenderer.accept(TextAlignment.CENTER, centerX, y, params, timeComponent.getVisualOrderText());
        }

        if (!RLEOptions.enableLoadingSplashes) return;

        if (!splashesLoaded) {
            loadSplashes();
        }

        // An empty list, for example after a failed read, leaves only the clock on screen.
        if (loadingSplashes.isEmpty()) return;

        // The index advances only after more than splashSpeed seconds. The same timestamp restarts
        // the slide in the drawers, so each splash makes one pass across the screen.
        if (now - lastSplashChange > RLEOptions.splashSpeed * 1000L) {
            currentSplashIndex = (currentSplashIndex + 1) % loadingSplashes.size();
            lastSplashChange = now;
        }

        String splash = loadingSplashes.get(currentSplashIndex);
        if (splash == null || splash.isEmpty()) return;

        // Tests for a backslash followed by n written literally in the file, not for a real line
        // break, because reading by lines removes those.
        if (splash.contains("\\n")) {
            renderMultiLineSplash(graphics, minecraft, splash, width, centerX);
        } else {
            renderSingleLineSplash(graphics, minecraft, splash, width);
        }
    }

    private void renderSingleLineSplash(GuiGraphicsExtractor graphics, Minecraft minecraft, String splash, int screenWidth) {
        long now = System.currentTimeMillis();
        int textWidth = minecraft.font.width(splash);
        int travelDuration = RLEOptions.splashSpeed * 1000;
        // Progress goes from 0 to 1 once per splash period, counted from the last splash change, and
        // then wraps. For example, with a 5000 ms period and 2500 ms since the change, progress is 0.5.
        float progress = (float)((now - lastSplashChange) % travelDuration) / travelDuration;
        int startX = screenWidth + 20;
        int endX = -textWidth - 20;
        // With a 400-pixel screen and a 100-pixel text, startX is 420 and endX is -120, so
        // progress 0.5 gives 420 - 540 * 0.5 = 150. Both ends lie 20 pixels off screen, so the
        // splash enters and leaves hidden.
        int x = (int)(startX + (endX - startX) * progress);
        int y = 50;

        graphics.fill(x - 4, y - 2, x + textWidth + 4, y + 9 + 2, 0xCC000000);

        ActiveTextCollector splashRenderer = graphics.textRenderer();
        ActiveTextCollector.Parameters splashParams = splashRenderer.defaultParameters();
        Component splashComponent = Component.literal(splash);
        splashRenderer.accept(TextAlignment.LEFT, x, y, splashParams, splashComponent.getVisualOrderText());
    }

    private void renderMultiLineSplash(GuiGraphicsExtractor graphics, Minecraft minecraft, String splash, int screenWidth, int centerX) {
        long now = System.currentTimeMillis();
        // The regex matches a literal backslash-n, so a file line written as A\nB becomes the
        // lines A and B. Pieces that are blank after trimming are dropped.
        String[] lines = splash.split("\\\\n");
        List<String> validLines = new ArrayList<>();
        for (String line : lines) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                validLines.add(trimmed);
            }
        }

        if (validLines.isEmpty()) return;

        // The widest line sets both the box width and the end position, so the whole block leaves
        // the screen together.
        int maxWidth = 0;
        for (String line : validLines) {
            int w = minecraft.font.width(line);
            if (w > maxWidth) maxWidth = w;
        }

        int travelDuration = RLEOptions.splashSpeed * 1000;
        float progress = (float)((now - lastSplashChange) % travelDuration) / travelDuration;
        int startX = screenWidth + 20;
        int endX = -maxWidth - 20;
        int x = (int)(startX + (endX - startX) * progress);
        int y = 50;

        int lineHeight = 9;
        // Lines are 11 pixels apart (9 high plus a 2-pixel gap) with no gap after the last. Three
        // lines therefore take 3 * 11 - 2 = 31 pixels and sit at y = 50, 61 and 72.
        int totalHeight = validLines.size() * (lineHeight + 2) - 2;

        graphics.fill(x - 4, y - 2, x + maxWidth + 4, y + totalHeight + 2, 0xCC000000);

        ActiveTextCollector splashRenderer = graphics.textRenderer();
        ActiveTextCollector.Parameters splashParams = splashRenderer.defaultParameters();
        for (int i = 0; i < validLines.size(); i++) {
            String line = validLines.get(i);
            int lineY = y + i * (lineHeight + 2);
            Component lineComponent = Component.literal(line);
            splashRenderer.accept(TextAlignment.LEFT, x, lineY, splashParams, lineComponent.getVisualOrderText());
        }
    }
}
