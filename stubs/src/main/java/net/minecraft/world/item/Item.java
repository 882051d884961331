// Stand-in for the game's Item: what a player can hold and use.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    /** Using the item in a hand; a plain item does nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.m_21120_(hand));
    }

    public static class Properties {
    }
}
