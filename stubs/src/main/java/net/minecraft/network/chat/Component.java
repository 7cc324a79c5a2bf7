// Stand-in for Minecraft's text component: a text with a style.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    Style getStyle();

    default FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString());
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The key's text in the selected language, or the key itself when no lang file has it. */
    static MutableComponent translatable(String key) {
        return literal(Language.get(key));
    }
}
