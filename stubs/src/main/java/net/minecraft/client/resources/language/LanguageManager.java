// Stand-in for the game's LanguageManager: the selected language and its translations, read from
// assets/<namespace>/lang/<code>.json of every namespace over en_us.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class LanguageManager {
    private final String code;
    private final ResourceManager resources;
    private final List<String> namespaces;
    private Map<String, String> table;

    public LanguageManager(String code, ResourceManager resources, List<String> namespaces) {
        this.code = code;
        this.resources = resources;
        this.namespaces = namespaces;
    }

    public String m_264236_() {
        return this.code;
    }

    /** The translation of key (the key itself when there is none), with %s / %1$s arguments filled in. */
    public String translate(String key, Object[] args) {
        if (this.table == null) {
            this.table = new HashMap<>();
            this.load("en_us");
            this.load(this.code);
        }
        return String.format(this.table.getOrDefault(key, key),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @SuppressWarnings("unchecked")
    private void load(String code) {
        for (String namespace : this.namespaces) {
            ResourceLocation file = new ResourceLocation(namespace, "lang/" + code + ".json");
            try (Reader reader = new InputStreamReader(this.resources.m_215593_(file).m_215507_(), StandardCharsets.UTF_8)) {
                this.table.putAll(new Gson().fromJson(reader, Map.class));
            } catch (IOException e) {
                // A namespace without this language keeps the English text.
            }
        }
    }
}
