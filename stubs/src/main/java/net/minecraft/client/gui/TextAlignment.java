// Stand-in for Minecraft's text alignment: where x stands in the text.
package net.minecraft.client.gui;

public enum TextAlignment {
    LEFT, CENTER, RIGHT
}
