/*
 * Plays the shipped book through the test host Main with no resource pack, then searches the
 * returned frame text for draw lines, page counters and sounds. Key codes follow GLFW: 256 is
 * Escape, 266 is Page Up and 267 is Page Down. The English book has 7 pages, and page 2 is the
 * contents.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The shipped book, driven through the stand-in game as a player would. */
class GuideBookTest {
    /**
     * A 23x13 arrow drawn here covers x 180 to 202 and y 159 to 171, so a click at 191 165 lands
     * on it.
     */
    private static final String FORWARD = "blit minecraft:textures/gui/book.png 180,159";
    private static final String TOC_ARROW = "pzc:textures/pics/book_arrows/arrow_";

    /**
     * Each call makes a fresh game and opens the book with use, so no state passes between calls;
     * only the last frame is returned.
     */
    private static String play(String language, String... commands) throws Exception {
        Main game = new Main(language, null);
        String frame = game.run("use");
        for (String command : commands) {
            frame = game.run(command);
        }
        return frame;
    }

    @Test
    void usingTheBookOnTheClientOpensTheIntroduction() throws Exception {
        String frame = play("en_us");
        assertTrue(frame.contains("screen GuideBookScreen \"Guide Book\""), frame);
        assertTrue(frame.contains("<b><u>Guide Book</u></b>\n"), frame);
        assertTrue(frame.contains("Page 1 of 7"), frame);
        assertTrue(frame.contains("Done"), frame);

        // A fresh Main gives a Minecraft with no screen, and using the item on Level(false) must
        // leave it that way.
        Main game = new Main("en_us", null);
        ExampleMod.GUIDE_BOOK.get().m_7203_(new Level(false), new Player(new ItemStack(ExampleMod.GUIDE_BOOK.get())), InteractionHand.MAIN_HAND);
        assertNull(game.minecraft.screen);
    }

    @Test
    void pagesTurnByKeysAndArrows() throws Exception {
        assertTrue(play("en_us", "key 267", "click 191 165").contains("Page 3 of 7"));
        assertTrue(play("en_us", "key 267", "key 266", "key 266").contains("Page 1 of 7"));
        // Seven presses of 267 would reach page 8, but the count stops at 7 and the forward arrow
        // is no longer drawn.
        String last = play("en_us", "key 267", "key 267", "key 267", "key 267", "key 267", "key 267", "key 267");
        assertTrue(last.contains("Page 7 of 7"), last);
        assertFalse(last.contains(FORWARD), last);
    }

    @Test
    void contentsListChaptersAndLinkToThem() throws Exception {
        String contents = play("en_us", "key 267");
        // Entries sit 9 px apart from y 46. The bold group heading comes at 82 after a gap, and
        // its entry is indented 8 px to x 108.
        assertTrue(contents.contains("""
                text 100,46 #1A1A1A Reading
                text 100,55 #1A1A1A Using the Contents
                text 100,64 #1A1A1A Controls
                text 100,82 #3B2A1A <b>Recipes</b>
                text 108,93 #1A1A1A Guide Book
                """), contents);
        String hovered = play("en_us", "key 267", "move 120 66");
        // Hover recolours Controls and draws a fill under it. The fill is 48 px wide, from 100 to
        // 148: 8 letters of 6 px each with the test font.
        assertTrue(hovered.contains("fill 100,72 148,73 #FF8A5A2B\ntext 100,64 #8A5A2B Controls"), hovered);
        String chapter = play("en_us", "key 267", "click 120 66");
        assertTrue(chapter.contains("192x192\ntext 129,32 #1E1208 <b><u>Controls</u></b>"), chapter);
        assertTrue(chapter.contains("Page 6 of 7"), chapter);
        assertTrue(chapter.contains("sound minecraft:item.book.page_turn"), chapter);
    }

    @Test
    void arrowLeadsBackToTheContents() throws Exception {
        // Pages 1 and 2 have no contents arrow; from page 3 on it sits at 144,159.
        assertFalse(play("en_us").contains(TOC_ARROW));
        assertFalse(play("en_us", "key 267").contains(TOC_ARROW));
        assertTrue(play("en_us", "key 267", "key 267").contains(TOC_ARROW + "normal.png 144,159 23x13"));
        assertTrue(play("en_us", "key 267", "key 267", "move 150 165").contains(TOC_ARROW + "hover.png"));
        String back = play("en_us", "key 267", "key 267", "key 267", "click 150 165");
        assertTrue(back.contains("Page 2 of 7") && back.contains("<b><u>Contents</u></b>"), back);
        assertTrue(back.contains("sound minecraft:item.book.page_turn"), back);
    }

    @Test
    void languagePicksTheBook() throws Exception {
        String russian = play("ru_ru");
        // The Russian book has its own 8 pages, while de_de is expected to show the English count
        // of 7.
        assertTrue(russian.contains("\"Путеводитель\"") && russian.contains("Страница 1 из 8"), russian);
        assertTrue(play("de_de").contains("Page 1 of 7"));
    }

    @Test
    void doneAndEscapeClose() throws Exception {
        assertEquals("--- frame\nscreen closed\n", play("en_us", "click 150 200"));
        assertEquals("--- frame\nscreen closed\n", play("en_us", "key 256"));
    }
}
