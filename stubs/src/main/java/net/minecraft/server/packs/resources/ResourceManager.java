// Stand-in for the game's ResourceManager: assets/<namespace>/<path> from the resource pack
// folder when one is given and holds the file, else from the classpath (the game and the mods).
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Path pack;

    public ResourceManager(Path pack) {
        this.pack = pack;
    }

    public Resource m_215593_(ResourceLocation location) throws IOException {
        String name = "assets/" + location.namespace() + "/" + location.path();
        URL url = this.pack != null && Files.isRegularFile(this.pack.resolve(name))
                ? this.pack.resolve(name).toUri().toURL()
                : ResourceManager.class.getClassLoader().getResource(name);
        if (url == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new Resource(url);
    }
}
