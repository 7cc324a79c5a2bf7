/*
 * Turns title-screen splash texts into Russian in two ways. Three string constants in the class's
 * static initializer are replaced as it runs. Each splash returned by getSplash is also checked
 * for the phrase IS YOU and rebuilt with a translated phrase.
 */
package net.fenmetix.mixin;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public class SplashManagerMixin {

    private static final Random RANDOM = new Random();

    /**
     * Each constant modifier matches a literal in the static initializer by its exact value, so a
     * literal that differs by any character is left unchanged.
     */
    @ModifyConstant(method = "<clinit>", constant = @Constant(stringValue = "Merry X-mas!"))
    private static String translateChristmas(String original) {
        return "С Рождеством!";
    }

    @ModifyConstant(method = "<clinit>", constant = @Constant(stringValue = "Happy new year!"))
    private static String translateNewYear(String original) {
        return "С Новым годом!";
    }

    @ModifyConstant(method = "<clinit>", constant = @Constant(stringValue = "OOoooOOOoooo! Spooky!"))
    private static String translateHalloween(String original) {
        return "УУуууУУУуууу! Блокировки сайтов!";
    }

    @Inject(method = "getSplash", at = @At("RETURN"), cancellable = true)
    private void onGetSplash(CallbackInfoReturnable<SplashRenderer> cir) {
        SplashRenderer renderer = cir.getReturnValue();
        if (renderer != null) {
            try {
                Field textField = SplashRenderer.class.getDeclaredField("splash");
                textField.setAccessible(true);
                // The private field is read by reflection. A failure to find or read it is
                // printed, and the original splash is kept.
                Component originalComponent = (Component) textField.get(renderer);
                String originalText = originalComponent.getString();

                if (originalText.contains(" IS YOU")) {
                    // For example, NAME IS YOU becomes NAME - ЭТО ТЫ. The original style is
                    // copied, so colour and formatting stay the same.
                    String translatedText = originalText.replace(" IS YOU", " - ЭТО ТЫ");
                    Component translatedComponent = Component.literal(translatedText).setStyle(originalComponent.getStyle());
                    cir.setReturnValue(new SplashRenderer(translatedComponent));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
