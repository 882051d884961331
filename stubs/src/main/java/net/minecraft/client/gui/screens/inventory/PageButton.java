// Stand-in for the game's PageButton: a 23x13 page arrow drawn from the book texture.
// The stand-in plays no click sound, so playSound is not used.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;

public class PageButton extends Button {
    private final boolean forward;

    public PageButton(int x, int y, boolean forward, Button.OnPress onPress, boolean playSound) {
        super(x, y, 23, 13, CommonComponents.f_237098_, onPress, f_252438_);
        this.forward = forward;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280218_(BookViewScreen.f_98252_, this.m_252754_(), this.m_252907_(), 0, this.forward ? 192 : 205, 23, 13);
    }
}
