// Stand-in for the game's Font, with a fixed metric: 6 px a character, 7 when bold.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Every character is 6 px wide, or 7 when bold; the game's Font measures each glyph, so its
     * widths vary by letter.
     */
    private static int width(FormattedCharSequence text, int index) {
        return text.has(index, ChatFormatting.BOLD) ? 7 : 6;
    }

    public int m_92724_(FormattedCharSequence text) {
        int width = 0;
        for (int i = 0; i < text.text.length(); i++) {
            width += width(text, i);
        }
        return width;
    }

    public int m_92852_(Component text) {
        return this.m_92724_(FormattedCharSequence.of(text));
    }

    /** Word-wraps into lines no wider than maxWidth; a word longer than a line is broken. */
    public List<FormattedCharSequence> m_92923_(Component component, int maxWidth) {
        FormattedCharSequence text = FormattedCharSequence.of(component);
        int length = text.text.length();
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0;
        while (start < length) {
            int end = start;
            int space = -1;
            for (int width = 0; end < length && width + width(text, end) <= maxWidth; end++) {
                width += width(text, end);
                space = text.text.charAt(end) == ' ' ? end : space;
            }
            if (end < length) {
                space = text.text.charAt(end) == ' ' ? end : space;
                end = space > start ? space : Math.max(end, start + 1);
            }
            lines.add(text.sub(start, end));
            start = end < length && text.text.charAt(end) == ' ' ? end + 1 : end;
        }
        return lines;
    }
}
