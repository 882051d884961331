// Stand-in for the game's SoundEvents: the book page-turn sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11713_ = new SoundEvent(new ResourceLocation("minecraft", "item.book.page_turn"));
}
