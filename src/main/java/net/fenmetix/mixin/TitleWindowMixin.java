/*
 * Rewrites the game window title by replacing the first occurrence of Minecraft in the string that
 * createTitle returns. replaceFirst takes a regex, but this word has no special characters.
 */
package net.fenmetix.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class TitleWindowMixin {

    @Inject(method = "createTitle", at = @At("RETURN"), cancellable = true)
    private void onTitleReturn(CallbackInfoReturnable<String> cir) {
        String original = cir.getReturnValue();
        String translated = original.replaceFirst("Minecraft", "Шахта и Ремесло");
        cir.setReturnValue(translated);
    }
}
