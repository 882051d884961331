// Stand-in for the game's InteractionResultHolder: the result of using an item, with the stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T object) {
    /** Success on the client, consumed on the server. */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "SUCCESS" : "CONSUME", object);
    }
}
