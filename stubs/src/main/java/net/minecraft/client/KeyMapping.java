// Stand-in for Minecraft's key binding: the key it is bound to, none when unbound.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String key;

    public KeyMapping(String key) {
        this.key = key;
    }

    public boolean isUnbound() {
        return key.isEmpty();
    }

    public Component getTranslatedKeyMessage() {
        return Component.literal(key);
    }
}
