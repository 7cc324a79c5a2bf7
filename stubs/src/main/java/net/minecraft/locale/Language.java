// Stand-in for Minecraft's language table, with Russian selected: every assets/<namespace>/lang/ru_ru.json.
package net.minecraft.locale;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (table == null) table = load(Minecraft.getInstance().getResourceManager());
        return table.getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(ResourceManager resources) {
        Map<String, String> loaded = new HashMap<>();
        try {
            for (String namespace : resources.getNamespaces()) {
                // Only ru_ru is read, so a key it lacks shows as the raw key, while the game loads
                // en_us first as a fallback.
                try (Reader reader = new InputStreamReader(resources.open(new Identifier(namespace, "lang/ru_ru.json")), StandardCharsets.UTF_8)) {
                    loaded.putAll(new Gson().fromJson(reader, Map.class));
                } catch (FileNotFoundException e) {
                    // this namespace has no Russian lang file
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return loaded;
    }
}
