// Stand-in for Minecraft's title screen: the version line, a splash, and buttons that start a world,
// open the options and quit.
package net.minecraft.client.gui.screens;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    private SplashRenderer splash;

    public TitleScreen() {
        super(Component.empty());
    }

    @Override
    protected void init() {
        if (splash == null) splash = minecraft.getSplashManager().getSplash();
        int x = (width - 200) / 2;
        // Singleplayer goes straight to world loading here, while the game's button opens world
        // selection first.
        addRenderableWidget(Button.builder(Component.literal("Singleplayer"), button -> minecraft.setScreen(new LevelLoadingScreen()))
                .pos(x, height / 4 + 48).width(200).build());
        addRenderableWidget(Button.builder(Component.literal("Options..."), button -> minecraft.setScreen(new OptionsScreen(this, minecraft.options)))
                .pos(x, height / 4 + 72).width(200).build());
        addRenderableWidget(Button.builder(Component.literal("Quit Game"), button -> minecraft.stop())
                .pos(x, height / 4 + 96).width(200).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int versionY = height - 10;
        // No modded or demo suffix here, unlike the game's version line.
        String versionString = "Minecraft " + SharedConstants.getCurrentVersion().name();
        graphics.text(versionString, 2, versionY, TextAlignment.LEFT);
        if (splash != null) splash.extractRenderState(graphics, width);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
