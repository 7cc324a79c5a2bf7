/*
 * Adds a button to the options screen that opens the mod's settings screen. It passes on the
 * screen that the options screen returns to, along with the game options.
 */
package net.fenmetix.mixin;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.fenmetix.compat.ScreenOpener;
import net.fenmetix.gui.screens.options.RLESettingsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(OptionsScreen.class)
public abstract class OptionsScreenMixin extends Screen {
    @Shadow private Options options;
    @Shadow private Screen lastScreen;

    protected OptionsScreenMixin() {
        super(Component.empty());
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void rle$addSettingsButton(CallbackInfo ci) {
        Button rleButton = Button.builder(Component.literal("Настройки RLE"),
                        button -> ScreenOpener.open(new RLESettingsScreen(lastScreen, options)))
                .width(200).build();

        // The button is centred horizontally and sits 60 pixels above the bottom; for example, an
        // 854-wide screen gives x = 327.
        rleButton.setX((this.width - 200) / 2);
        rleButton.setY(this.height - 60);

        this.addRenderableWidget(rleButton);

        System.out.println("[RLE] Кнопка добавлена в OptionsScreen!");
    }
}
