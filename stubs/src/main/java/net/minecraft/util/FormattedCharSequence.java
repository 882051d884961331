// Stand-in for the game's FormattedCharSequence: one laid-out line, each character with its
// style bits (1 << ChatFormatting.ordinal()). Prints as text with <b> and <u> marks.
package net.minecraft.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * The game's FormattedCharSequence is an interface that feeds characters and styles to a sink;
 * this stub instead stores the text and one style character per text character.
 */
public final class FormattedCharSequence {
    public final String text;
    private final String styles;

    private FormattedCharSequence(String text, String styles) {
        this.text = text;
        this.styles = styles;
    }

    public static FormattedCharSequence of(Component component) {
        StringBuilder chars = new StringBuilder();
        StringBuilder styles = new StringBuilder();
        component.collect(0, chars, styles);
        return new FormattedCharSequence(chars.toString(), styles.toString());
    }

    public boolean has(int index, ChatFormatting format) {
        return (this.styles.charAt(index) >> format.ordinal() & 1) != 0;
    }

    public FormattedCharSequence sub(int start, int end) {
        return new FormattedCharSequence(this.text.substring(start, end), this.styles.substring(start, end));
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < this.text.length(); i++) {
            if (i == 0 || this.styles.charAt(i) != this.styles.charAt(i - 1)) {
                out.append(i == 0 ? "" : this.marks(i - 1, "</")).append(this.marks(i, "<"));
            }
            out.append(this.text.charAt(i));
        }
        return this.text.isEmpty() ? "" : out.append(this.marks(this.text.length() - 1, "</")).toString();
    }

    private String marks(int index, String open) {
        String bold = this.has(index, ChatFormatting.BOLD) ? open + "b>" : "";
        String underline = this.has(index, ChatFormatting.UNDERLINE) ? open + "u>" : "";
        return open.equals("<") ? bold + underline : underline + bold;
    }
}
