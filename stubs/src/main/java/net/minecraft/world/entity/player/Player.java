// Stand-in for the game's Player: holds one stack, in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public record Player(ItemStack mainHand) {
    public ItemStack m_21120_(InteractionHand hand) {
        return this.mainHand;
    }
}
