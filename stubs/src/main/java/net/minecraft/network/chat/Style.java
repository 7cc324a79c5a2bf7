// Stand-in for Minecraft's text style; the text-mode game draws every style alike.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();

    private Style() {
    }
}
