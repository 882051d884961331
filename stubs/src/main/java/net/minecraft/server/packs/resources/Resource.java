// Stand-in for the game's Resource: one file of a resource pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record Resource(URL url) {
    public InputStream m_215507_() throws IOException {
        return this.url.openStream();
    }
}
