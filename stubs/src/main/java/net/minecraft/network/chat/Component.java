// Stand-in for the game's Component: literal and translatable text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    /** Appends this text and its parts, each character with its style bits, to the two builders. */
    void collect(int style, StringBuilder chars, StringBuilder styles);

    default String getString() {
        return FormattedCharSequence.of(this).text;
    }

    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, null);
    }
}
