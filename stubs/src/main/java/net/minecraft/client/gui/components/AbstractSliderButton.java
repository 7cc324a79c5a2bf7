// Stand-in for Minecraft's slider: a button whose value is set rather than pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends Button {
    protected AbstractSliderButton(Component message) {
        super(message, button -> {
        });
    }

    public abstract void setValue(int value);
}
