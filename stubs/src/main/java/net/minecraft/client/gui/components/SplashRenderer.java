// Stand-in for Minecraft's splash text beside the title screen's logo.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.network.chat.Component;

public class SplashRenderer {
    private final Component splash;

    public SplashRenderer(Component splash) {
        this.splash = splash;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int screenWidth) {
        // Drawn flat here, unlike the game's tilted, pulsing yellow splash.
        graphics.text(splash.getString(), screenWidth / 2 + 90, 70, TextAlignment.CENTER);
    }
}
