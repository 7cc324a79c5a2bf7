// Stand-in for Minecraft's texture manager: the loaded textures under their ids.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
    private final Map<Identifier, SimpleTexture> textures = new HashMap<>();
    private final ResourceManager resources;

    public TextureManager(ResourceManager resources) {
        this.resources = resources;
    }

    /** Fails when the image is missing or can't be decoded. */
    public void registerAndLoad(Identifier id, SimpleTexture texture) {
        try {
            texture.load(resources);
        } catch (IOException e) {
            throw new UncheckedIOException("Can't load texture " + id, e);
        }
        textures.put(id, texture);
    }

    public SimpleTexture getTexture(Identifier id) {
        return textures.get(id);
    }
}
