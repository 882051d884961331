// Stand-in for the game's ItemStack: an item in a hand.
package net.minecraft.world.item;

public record ItemStack(Item item) {
}
