// Stand-in for Minecraft's options list: the option widgets of a settings screen, two to a row.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;

public class OptionsList {
    private final List<Button> widgets = new ArrayList<>();
    private final int width;
    private int rows;

    public OptionsList(int width) {
        this.width = width;
    }

    public void addSmall(OptionInstance<?>[] options) {
        for (int i = 0; i < options.length; i++) {
            Button widget = options[i].createButton();
            widget.setX(width / 2 - 155 + i * 160);
            widget.setY(32 + rows * 25);
            widgets.add(widget);
        }
        rows++;
    }

    public List<Button> widgets() {
        return widgets;
    }
}
