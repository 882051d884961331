// Stand-in for the game's Screen: its widgets take left clicks, Escape (256) closes it, and
// rendering draws the visible widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by Minecraft when the screen is shown: sets the game, font and size, then builds the widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    /**
     * Presses the widget without the click sound the game's buttons play.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button widget : this.widgets) {
            if (button == 0 && widget.f_93624_ && widget.isMouseOver(mouseX, mouseY)) {
                widget.m_5691_();
                return true;
            }
        }
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            this.m_7379_();
            return true;
        }
        return false;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : this.widgets) {
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws one flat fill; the game draws a gradient over a level, or a dirt background when there
     * is no level.
     */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010);
    }
}
