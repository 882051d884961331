// Stand-in for the game's GuiGraphics: records each draw as a line instead of painting it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        this.lines.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
    }

    /**
     * u, v, the region and the texture size are dropped here; the game uses them to choose and
     * scale the part of the texture it draws.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        this.m_280218_(texture, x, y, (int) u, (int) v, width, height);
    }

    /** Fills a box with an ARGB colour; alpha 0 paints nothing. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        if (color >>> 24 != 0) {
            this.lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
        }
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        this.lines.add(String.format("text %d,%d #%06X %s", x, y, color & 0xFFFFFF, text));
        return x + font.m_92724_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return this.m_280649_(font, FormattedCharSequence.of(text), x, y, color, shadow);
    }
}
