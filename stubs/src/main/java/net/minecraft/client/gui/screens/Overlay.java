// Stand-in for Minecraft's overlay: drawn over everything, ticked while it is shown.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class Overlay {
    public abstract void tick();

    public abstract void extractRenderState(GuiGraphicsExtractor graphics);
}
