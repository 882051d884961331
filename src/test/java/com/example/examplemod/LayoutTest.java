/*
 * Builds its own resource pack in a temporary folder: two blank PNGs and an English book of one
 * chapter. It then turns the pages and checks where each block lands, using the test font's 6 px
 * per character.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Layout rules, on a book of the test's own given as a resource pack. */
class LayoutTest {
    @Test
    void blocksAreLaidOutOnPagesOf128Pixels(@TempDir Path pack) throws Exception {
        Path pics = Files.createDirectories(pack.resolve("assets/pzc/textures/pics"));
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png", pics.resolve("wide.png").toFile());
        ImageIO.write(new BufferedImage(100, 300, BufferedImage.TYPE_INT_ARGB), "png", pics.resolve("tall.png").toFile());
        // 75 words of 3 letters: 5 to a 114 px line, 15 lines, one more than a page holds
        String words = IntStream.rangeClosed(1, 75).mapToObj(i -> String.format("w%02d", i)).collect(Collectors.joining(" "));
        // The image name Wide still finds wide.png. Blocks with no type, or with type odd, draw
        // nothing.
        Files.writeString(Files.createDirectories(pack.resolve("assets/pzc/guide")).resolve("pages_en.json"), """
                {"chapters": [{"blocks": [{"type": "text", "v": "%s"},
                 {"v": "no type"}, {"type": "odd", "v": "odd"}, {"type": "line", "v": ""},
                 {"type": "entry", "v": "Axe — chops"}, {"type": "image", "v": "Wide"},
                 {"type": "image", "v": "tall"}, {"type": "image", "v": "missing"}]}]}
                """.formatted(words));
        Main game = new Main("en_us", pack);

        String first = game.run("use");
        assertTrue(first.contains("text 100,32 #1A1A1A w01 w02 w03 w04 w05\n"), first);
        assertTrue(first.contains("text 100,149 #1A1A1A w66 w67 w68 w69 w70\n"), first);
        assertTrue(first.contains("Page 1 of 3"), first);
        String second = game.run("key 267");
        // The 200x100 picture is scaled to the 114 px text width, which makes it 100 × 114 / 200 =
        // 57 px high.
        assertTrue(second.contains("""
                text 100,32 #1A1A1A w71 w72 w73 w74 w75
                text 100,44 #1A1A1A <b>Axe</b> — chops
                blit pzc:textures/pics/wide.png 100,55 114x57
                """), second);
        assertFalse(second.contains("no type") || second.contains("odd"), second);
        String third = game.run("key 267");
        // a picture that is not in the resources is skipped
        assertTrue(third.contains("blit pzc:textures/pics/tall.png 140,32 34x100"), third);
        assertFalse(third.contains("missing"), third);
    }
}
