// Stand-in for the game's MutableComponent: text with styles and appended parts. A translatable
// text is looked up in the selected language when it is laid out.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private int style;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Formats only set bits here, so RESET clears nothing and a second color adds to the
        // first, where the game resets or replaces.
        this.style |= 1 << format.ordinal();
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            this.m_130940_(format);
        }
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public void collect(int style, StringBuilder chars, StringBuilder styles) {
        int own = style | this.style;
        String value = this.key == null ? this.text : Minecraft.m_91087_().m_91102_().translate(this.key, this.args);
        chars.append(value);
        styles.append(String.valueOf((char) own).repeat(value.length()));
        for (Component sibling : this.siblings) {
            sibling.collect(own, chars, styles);
        }
    }
}
