// Stand-in for Minecraft's button: a label, a place on the screen and what a press does.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;
    private int x;
    private int y;
    private int width = 150;

    protected Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.widget(this instanceof AbstractSliderButton ? "slider" : "button", message.getString(), x, y, width);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) {
            this.button = button;
        }

        public Builder pos(int x, int y) {
            button.x = x;
            button.y = y;
            return this;
        }

        public Builder width(int width) {
            button.width = width;
            return this;
        }

        /**
         * build hands back the one button that builder made, so a second build returns the same
         * object. The game's builder makes a new button on each build.
         */
        public Button build() {
            return button;
        }
    }
}
