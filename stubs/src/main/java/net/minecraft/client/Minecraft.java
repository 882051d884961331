// Stand-in for the game's Minecraft client: the running game with its resources, language,
// sounds, font and the screen it shows. The stand-in window is 320x240 GUI pixels.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    /** "minecraft" and the id of each loaded mod: the namespaces whose language files are read. */
    public final List<String> namespaces = new ArrayList<>(List.of("minecraft"));
    private final ResourceManager resources;
    private final LanguageManager language;
    private final SoundManager sounds = new SoundManager();
    public Screen screen;

    public Minecraft(String languageCode, Path resourcePack) {
        this.resources = new ResourceManager(resourcePack);
        this.language = new LanguageManager(languageCode, this.resources, this.namespaces);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ResourceManager m_91098_() {
        return this.resources;
    }

    public LanguageManager m_91102_() {
        return this.language;
    }

    public SoundManager m_91106_() {
        return this.sounds;
    }

    /** Shows the screen, or closes the current one when it is null. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }
}
