// Stand-in for Minecraft's resource manager: assets/<namespace>/<path> on the class path, where the
// first found wins, so a resource pack placed earlier replaces what comes later.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.resources.Identifier;

public class ResourceManager {
    private final ClassLoader loader = ResourceManager.class.getClassLoader();

    public InputStream open(Identifier id) throws IOException {
        InputStream in = loader.getResourceAsStream("assets/" + id.namespace() + "/" + id.path());
        if (in == null) throw new FileNotFoundException(id.toString());
        return in;
    }

    /**
     * This stub reads namespaces from assets folders on the class path and can throw IOException,
     * unlike Minecraft, whose method declares no checked exception.
     */
    public Set<String> getNamespaces() throws IOException {
        Set<String> namespaces = new TreeSet<>();
        for (URL url : Collections.list(loader.getResources("assets"))) {
            if (url.getProtocol().equals("jar")) {
                ((JarURLConnection) url.openConnection()).getJarFile().stream()
                        .map(entry -> entry.getName().split("/"))
                        .filter(parts -> parts.length > 1 && parts[0].equals("assets"))
                        .forEach(parts -> namespaces.add(parts[1]));
            } else {
                namespaces.addAll(List.of(new File(URI.create(url.toString())).list()));
            }
        }
        return namespaces;
    }
}
