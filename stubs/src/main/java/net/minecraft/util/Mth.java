// Stand-in for the game's Mth: clamp and ceiling.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }
}
