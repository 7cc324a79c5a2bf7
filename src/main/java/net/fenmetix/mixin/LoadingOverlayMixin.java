/*
 * Swaps the startup logo texture. At the start of each loading overlay tick, until one swap
 * succeeds, it registers a texture built from the mod's own image under the vanilla logo location,
 * so the overlay draws that image instead. To check that the loading overlay is showing, it tries
 * the direct getter first and falls back to reflection.
 */
package net.fenmetix.mixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LoadingOverlay.class)
public abstract class LoadingOverlayMixin {
    @Shadow private Minecraft minecraft;
    @Shadow private long fadeOutStart;
    @Shadow private long fadeInStart;
    @Shadow private boolean fadeIn;

    /**
     * Kept per overlay instance. It stays false, and the swap is retried every tick, while the
     * custom identifier fails to parse or an exception is thrown.
     */
    private boolean textureReplaced = false;

    private static final Identifier RLE_LOGO = Identifier.tryParse("rle:textures/gui/title/rle_logo.png");
    private static Object cachedRenderPipeline = null;
    private static boolean pipelineCacheInitialized = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (textureReplaced) return;

        try {
            if (isLoadingOverlayActive()) {
                TextureManager textureManager = minecraft.getTextureManager();
                Identifier customLogo = Identifier.tryParse("rle:textures/gui/title/mojangstudios.png");

                if (customLogo != null) {
                    SimpleTexture texture = new SimpleTexture(customLogo);
                    // Registering under the existing location replaces the texture held there, so
                    // later draws of that location use the custom image.
                    textureManager.registerAndLoad(LoadingOverlay.MOJANG_STUDIOS_LOGO_LOCATION, texture);
                    textureReplaced = true;
                    System.out.println("[RLE] Логотип Mojang принудительно заменён!");
                }
            }
        } catch (Exception e) {
            System.err.println("[RLE] Ошибка замены логотипа: " + e.getMessage());
        }
    }

    private boolean isLoadingOverlayActive() {
        try {
            Object overlay = minecraft.getOverlay();
            return overlay instanceof LoadingOverlay;
        } catch (NoSuchMethodError e) {
            return checkOverlayViaReflection();
        }
    }

    private boolean checkOverlayViaReflection() {
        try {
            Field overlayField = Minecraft.class.getDeclaredField("overlay");
            overlayField.setAccessible(true);
            Object overlay = overlayField.get(minecraft);
            return overlay instanceof LoadingOverlay;
        } catch (NoSuchFieldException e) {
            try {
                Method getOverlayMethod = Minecraft.class.getMethod("getOverlay");
                Object overlay = getOverlayMethod.invoke(minecraft);
                return overlay instanceof LoadingOverlay;
            } catch (Exception ex) {
                // When neither the field nor the getter can be used, the overlay is treated as
                // active and the swap still goes ahead.
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }
}
