/*
 * Rewrites the version line drawn on the title screen into a fixed translated form built from the
 * current game version name.
 */
package net.fenmetix.mixin;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(TitleScreen.class)
public class TitleScreenMixin {

    /**
     * Catches the first store to the versionString local (slot 6), ignores the stored value and
     * returns the new text instead. A null name or any exception gives Unknown.
     */
    @ModifyVariable(
            method = "extractRenderState",
            at = @At(value = "STORE", ordinal = 0),
            name = "versionString",
            index = 6
    )
    private String modifyVersionString(String originalVersion) {
        String versionName;

        try {
            versionName = SharedConstants.getCurrentVersion().name();
            if (versionName == null) {
                versionName = "Unknown";
            }
        } catch (Exception e) {
            versionName = "Unknown";
        }

        versionName = versionName.replace("Snapshot", "C\u043d\u0430\u043f\u0448\u043e\u0442");
        return "Шахта и Ремесло " + versionName + ". Перевод версии 2.4.0";
    }
}
