// Stand-in for the game's NativeImage: a PNG read with javax.imageio, for its size.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public final class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(image);
    }

    public int m_84982_() {
        return this.image.getWidth();
    }

    public int m_85084_() {
        return this.image.getHeight();
    }

    /**
     * Frees nothing, unlike the game's NativeImage, whose close releases its native pixel memory.
     */
    @Override
    public void close() {
    }
}
