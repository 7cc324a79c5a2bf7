/*
 * Options sub-screen listing the mod's settings: two toggles and a seconds slider. Each is built
 * through OptionFactory, and each callback writes the new value straight into the matching static
 * RLEOptions field, so changes take effect immediately.
 */
package net.fenmetix.gui.screens.options;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;
import net.fenmetix.RLEOptions;
import net.fenmetix.compat.OptionFactory;

public class RLESettingsScreen extends OptionsSubScreen {
    private static final Component TITLE = Component.literal("Настройки RLE");

    public RLESettingsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, TITLE);
    }

    @Override
    protected void addOptions() {
        // Булевые настройки
        OptionInstance<Boolean> enableLoadingSplashes = OptionFactory.createBoolean(
                "rle.options.splashes",
                RLEOptions.enableLoadingSplashes,
                value -> RLEOptions.enableLoadingSplashes = value
        );

        OptionInstance<Boolean> showTime = OptionFactory.createBoolean(
                "rle.options.time",
                RLEOptions.showTime,
                value -> RLEOptions.showTime = value
        );

        // Числовая настройка
        OptionInstance<Integer> splashSpeed = OptionFactory.createIntRange(
                "rle.options.speed",
                3, 20, RLEOptions.splashSpeed,
                (caption, value) -> Component.literal("Скорость: " + value + " сек"),
                value -> RLEOptions.splashSpeed = value
        );

        // The two toggles go in one addSmall call and the slider in its own; timeFormat has no
        // control on this screen.
        list.addSmall(new OptionInstance<?>[]{enableLoadingSplashes, showTime});
        list.addSmall(new OptionInstance<?>[]{splashSpeed});
    }
}
