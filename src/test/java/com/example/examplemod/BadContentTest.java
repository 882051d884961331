/*
 * Writes a resource pack whose pages_en.json stops right after an open chapters array, then checks
 * that the book still opens in en_us. The frame must show the book background at 64,2, an empty
 * text line at 212,18 and the Done button, with no page counter.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BadContentTest {
    @Test
    void malformedPagesGiveAnEmptyBook(@TempDir Path pack) throws Exception {
        Files.writeString(Files.createDirectories(pack.resolve("assets/pzc/guide")).resolve("pages_en.json"), "{\"chapters\": [");
        String frame = new Main("en_us", pack).run("use");
        assertTrue(frame.contains("blit minecraft:textures/gui/book.png 64,2 192x192\ntext 212,18 #000000 \n"), frame);
        assertFalse(frame.contains("Page"), frame);
        assertTrue(frame.contains("Done"), frame);
    }
}
