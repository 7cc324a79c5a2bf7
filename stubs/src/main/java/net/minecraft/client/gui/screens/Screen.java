// Stand-in for Minecraft's screen: a title, a size, and the buttons it lays out in init().
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Component title;
    public int width;
    public int height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    /** The first button whose label starts with this text. */
    public Button findButton(String label) {
        return buttons.stream().filter(button -> button.getMessage().getString().startsWith(label)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No button: " + label));
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Any non-empty title is drawn here, while the game's base screen leaves the title to its
        // subclasses.
        if (!title.getString().isEmpty()) graphics.text(title.getString(), width / 2, 15, TextAlignment.CENTER);
        for (Button button : buttons) button.extractRenderState(graphics);
    }
}
