// Stand-in for Minecraft's resource identifier, "namespace:path" (namespace minecraft when left out).
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /** Null when the text is no valid identifier. */
    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        Identifier parsed = colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
        return parsed.namespace.matches("[a-z0-9_.-]+") && parsed.path.matches("[a-z0-9_./-]+") ? parsed : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
