// Stand-in for Minecraft's text collector: hands each text to the renderer that made it.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public class ActiveTextCollector {
    private final GuiGraphicsExtractor graphics;

    ActiveTextCollector(GuiGraphicsExtractor graphics) {
        this.graphics = graphics;
    }

    public Parameters defaultParameters() {
        return new Parameters();
    }

    public void accept(TextAlignment alignment, int x, int y, Parameters parameters, FormattedCharSequence text) {
        graphics.text(text.text(), x, y, alignment);
    }

    public record Parameters() {
    }
}
