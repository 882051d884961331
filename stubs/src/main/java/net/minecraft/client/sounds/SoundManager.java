// Stand-in for the game's SoundManager: records the sounds played instead of playing them.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        this.played.add(sound);
    }
}
