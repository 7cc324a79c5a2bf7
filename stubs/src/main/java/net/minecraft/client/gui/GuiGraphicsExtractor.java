// Stand-in for Minecraft's GUI renderer. The game is a text-mode stand-in: instead of drawing, the
// renderer writes each call as a line, and the frame is those lines.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final StringBuilder frame = new StringBuilder();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        frame.append(String.format("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color));
    }

    public ActiveTextCollector textRenderer() {
        return new ActiveTextCollector(this);
    }

    public void text(String text, int x, int y, TextAlignment alignment) {
        frame.append(String.format("text \"%s\" at %d,%d %s%n", text, x, y, alignment));
    }

    /** Draws the texture registered under this id. */
    public void blit(Identifier texture, int x, int y) {
        frame.append(String.format("image %s from %s at %d,%d%n", texture, Minecraft.getInstance().getTextureManager().getTexture(texture), x, y));
    }

    public void widget(String kind, String label, int x, int y, int width) {
        frame.append(String.format("%s \"%s\" at %d,%d, %d wide%n", kind, label, x, y, width));
    }

    @Override
    public String toString() {
        return frame.toString();
    }
}
