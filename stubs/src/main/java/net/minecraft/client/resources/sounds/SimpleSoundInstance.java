// Stand-in for the game's SimpleSoundInstance: a sound played in the interface.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent event, float pitch) {
    public static SimpleSoundInstance m_119752_(SoundEvent event, float pitch) {
        return new SimpleSoundInstance(event, pitch);
    }
}
