// Stand-in for Minecraft's startup loading overlay: fades in and shows the logo while the game loads.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

public class LoadingOverlay extends Overlay {
    public static final Identifier MOJANG_STUDIOS_LOGO_LOCATION = Identifier.tryParse("textures/gui/title/mojangstudios.png");
    private Minecraft minecraft;
    private long fadeOutStart = -1L;
    private long fadeInStart = -1L;
    private boolean fadeIn;

    public LoadingOverlay(Minecraft minecraft, boolean fadeIn) {
        this.minecraft = minecraft;
        this.fadeIn = fadeIn;
    }

    public static void registerTextures(TextureManager textures) {
        textures.registerAndLoad(MOJANG_STUDIOS_LOGO_LOCATION, new SimpleTexture(MOJANG_STUDIOS_LOGO_LOCATION));
    }

    @Override
    public void tick() {
        if (fadeIn && fadeInStart == -1L) fadeInStart = System.currentTimeMillis();
    }

    /** Called once the game has loaded: the overlay fades out and goes. */
    public void fadeOut() {
        fadeOutStart = System.currentTimeMillis();
        // Removed at once here, while the game keeps drawing its overlay through a one-second
        // fade-out.
        minecraft.setOverlay(null);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics) {
        // No progress bar or fading here, unlike the game.
        graphics.blit(MOJANG_STUDIOS_LOGO_LOCATION, graphics.guiWidth() / 2 - 60, graphics.guiHeight() / 2 - 15);
    }
}
