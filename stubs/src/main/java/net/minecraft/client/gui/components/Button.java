// Stand-in for the game's Button: a box that is pressed when clicked and drawn while visible.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Button {
    protected static final CreateNarration f_252438_ = new CreateNarration() {
    };
    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private final int x;
    private final int y;
    protected final int f_93618_;
    protected final int f_93619_;
    public boolean f_93624_ = true;
    private final Component message;
    private final OnPress onPress;

    /**
     * The narration argument is ignored here; the game's widget keeps it.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public int m_252754_() {
        return this.x;
    }

    public int m_252907_() {
        return this.y;
    }

    /**
     * Checks the bounds only; the game's widget must also be active and visible to count the mouse
     * as over it.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.f_93618_ && mouseY >= this.y && mouseY < this.y + this.f_93619_;
    }

    public void m_5691_() {
        this.onPress.onPress(this);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (this.f_93624_) {
            this.m_87963_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws the same sprite whatever the mouse does; the game's button changes its look when
     * hovered or inactive.
     */
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.m_91087_().f_91062_;
        graphics.m_280218_(WIDGETS, this.x, this.y, 0, 66, this.f_93618_, this.f_93619_);
        graphics.m_280614_(font, this.message, this.x + (this.f_93618_ - font.m_92852_(this.message)) / 2,
                this.y + (this.f_93619_ - 8) / 2, 0xFFFFFF, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this.x, this.y, this.width, this.height, this.message, this.onPress, f_252438_);
        }
    }
}
