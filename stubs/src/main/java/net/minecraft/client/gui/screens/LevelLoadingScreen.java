// Stand-in for Minecraft's world-loading screen, shown while a world is prepared.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(Component.empty());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Only fixed text here, while the game's screen also shows loading progress.
        graphics.text("Loading terrain...", width / 2, height / 2, TextAlignment.CENTER);
    }
}
