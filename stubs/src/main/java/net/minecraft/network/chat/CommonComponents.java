// Stand-in for the game's CommonComponents: the empty text and the "Done" label.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_237098_ = Component.m_237113_("");
    public static final Component f_130655_ = Component.m_237115_("gui.done");
}
