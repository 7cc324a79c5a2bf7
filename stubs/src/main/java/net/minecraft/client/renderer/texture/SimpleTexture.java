// Stand-in for Minecraft's texture read from one image: it decodes the image to learn its size.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture {
    private final Identifier location;
    private int width;
    private int height;

    public SimpleTexture(Identifier location) {
        this.location = location;
    }

    /**
     * Decodes the image only to learn its size, while the game also uploads it to the GPU.
     */
    void load(ResourceManager resources) throws IOException {
        try (InputStream in = resources.open(location)) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) throw new IOException("Not an image: " + location);
            width = image.getWidth();
            height = image.getHeight();
        }
    }

    @Override
    public String toString() {
        return location + ", " + width + "x" + height;
    }
}
