/*
 * Shows a paged guide book on the client, laid out entirely when the book is built so that drawing
 * only replays stored items. The layout pass reads a per-language JSON resource into chapters and
 * blocks and feeds them to Builder, which wraps text to the page width and starts new pages by
 * accumulated height. Generated table-of-contents pages are then spliced in after the
 * introduction, and every link target is shifted by their count. The finished GuideBook is cached
 * per language code. The screen keeps only the current page index, recomputes button visibility
 * after every page change, and rebuilds the clickable TOC rectangles on every frame for the mouse
 * handler to hit-test.
 */
package com.example.examplemod.client.screen;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.slf4j.Logger;

@OnlyIn(Dist.CLIENT)
public class GuideBookScreen extends Screen {

    private static final Logger LOGGER = LogUtils.getLogger();
    // Ванильный фон книги
    private static final ResourceLocation BOOK_LOCATION = BookViewScreen.f_98252_;
    // Стрелки-кнопки внутри книги (оглавление)
    private static final ResourceLocation TOC_ARROW_NORMAL =
            new ResourceLocation("pzc", "textures/pics/book_arrows/arrow_normal.png");
    private static final ResourceLocation TOC_ARROW_HOVER =
            new ResourceLocation("pzc", "textures/pics/book_arrows/arrow_hover.png");
    // Отступ подпунктов рецептов в оглавлении
    private static final int TOC_INDENT = 8;
    /**
     * The page background is drawn as a 192x192 region; every horizontal position below derives
     * from bookLeft, which centres this width on screen.
     */
    private static final int IMAGE_WIDTH = 192;
    private static final int IMAGE_HEIGHT = 192;
    /**
     * Text area used for wrapping and paging: lines wrap at 114 px, and Builder starts a new page
     * once used height would pass 128, so 14 rows of 9 px fit (126) and the 15th moves on.
     */
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_HEIGHT = 128;
    /**
     * Cap on scaled image height: wide images keep the full text width, while tall ones shrink to
     * this height.
     */
    private static final int IMAGE_MAX_HEIGHT = 100;

    // Кэш построенных книг: код языка -> книга; позволяет переоткрывать экран без пересборки
    private static final Map<String, GuideBook> PAGES_CACHE = new HashMap<>();

    /**
     * Same list as book.pages, held separately for the paging and rendering code.
     */
    private List<BookPage> pages = List.of();
    // Книга целиком с метаданными оглавления (см. GuideBook)
    private GuideBook book = new GuideBook(List.of(), -1, 0);
    /**
     * Index into pages; it is not reset when the screen is set up again, only clamped, because the
     * loaded book may now have a different size.
     */
    private int currentPage;
    /**
     * Page indicator text, replaced each time a page is drawn.
     */
    private Component pageMsg = CommonComponents.f_237098_;
    private PageButton forwardButton;
    private PageButton backButton;
    private TocReturnButton tocButton;
    // Кликабельные строки оглавления активной страницы: клик уводит в главу
    private final List<TocLink> activeLinks = new ArrayList<>();

    public GuideBookScreen() {
        super(Component.m_237115_("item.pzc.guide_book"));
    }

    @Override
    protected void m_7856_() {
        // Each run goes through the per-language cache, so a language change picks the other book
        // without rebuilding the current one.
        this.book = loadBook(this.f_96541_);
        this.pages = this.book.pages;
        // Текущая страница ограничивается размером книги
        this.currentPage = Mth.m_14045_(this.currentPage, 0, Math.max(0, this.pages.size() - 1));

        // Example: a 400 px wide screen gives bookLeft = (400 - 192) / 2 = 104, which puts the
        // forward and back arrows at x 220 and 147.
        int bookLeft = (this.f_96543_ - IMAGE_WIDTH) / 2;
        this.forwardButton = this.m_142416_(new PageButton(bookLeft + 116, 159, true, b -> this.pageForward(), true));
        this.backButton = this.m_142416_(new PageButton(bookLeft + 43, 159, false, b -> this.pageBack(), true));
        // Назад к оглавлению — по центру между стрелками страниц,
        // размер кнопки повторяет пропорции текстуры стрелки
        int[] arrow = textureSize(TOC_ARROW_NORMAL);
        // Fits the arrow texture inside a 23x13 box without enlarging it. A 46x26 texture gives
        // scale min(0.5, 0.5, 1) = 0.5 and a 23x13 button; an 18x10 texture keeps scale 1 and an
        // 18x10 button.
        double scale = Math.min(Math.min(23.0 / arrow[0], 13.0 / arrow[1]), 1.0);
        // Rounding could reach zero for extreme aspect ratios, so each side is held at one pixel
        // or more.
        int bw = Math.max(1, (int) Math.round(arrow[0] * scale));
        int bh = Math.max(1, (int) Math.round(arrow[1] * scale));
        // Centred on bookLeft + 91 by subtracting half the width; it also receives the real
        // texture size so the whole image is stretched onto the button.
        this.tocButton = this.m_142416_(new TocReturnButton(
                bookLeft + 91 - bw / 2, 159, bw, bh, arrow[0], arrow[1], b -> this.goToToc()));
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, 196, 200, 20)
                .m_253136_());
        // Visibility depends on currentPage and the book's TOC fields, so it is set only after all
        // three buttons exist.
        this.updateButtonVisibility();
    }

    /**
     * Both page moves stop at the ends instead of wrapping, and they refresh button visibility
     * only when the index actually changed.
     */
    private void pageBack() {
        if (this.currentPage > 0) {
            --this.currentPage;
            this.updateButtonVisibility();
        }
    }

    private void pageForward() {
        if (this.currentPage < this.pages.size() - 1) {
            ++this.currentPage;
            this.updateButtonVisibility();
        }
    }

    /**
     * Each flag is recomputed from the current state rather than toggled; the null checks keep
     * this usable while the buttons are absent.
     */
    private void updateButtonVisibility() {
        if (this.forwardButton != null) {
            this.forwardButton.f_93624_ = this.currentPage < this.pages.size() - 1;
        }
        if (this.backButton != null) {
            this.backButton.f_93624_ = this.currentPage > 0;
        }
        // Кнопка назад к оглавлению видна только на страницах после оглавления
        if (this.tocButton != null) {
            // Example: a TOC at page 2 spanning 1 page makes the return arrow appear from page 3
            // on; with tocStartPage -1 it never appears.
            this.tocButton.f_93624_ = this.book.tocStartPage >= 0
                    && this.currentPage >= this.book.tocStartPage + this.book.tocPageCount;
        }
    }

    /**
     * Does nothing, not even the sound, when there is no TOC or the first TOC page is already
     * shown.
     */
    private void goToToc() {
        if (this.book.tocStartPage < 0 || this.currentPage == this.book.tocStartPage) {
            return;
        }
        this.currentPage = this.book.tocStartPage;
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11713_, 1.0F));
        this.updateButtonVisibility();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Widgets get the click first, so a button overlapping a TOC row wins.
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        // Only button 0 follows links. The rectangles come from the most recent render pass, so
        // they match what is on screen, and the first hit in list order wins.
        if (button == 0) {
            for (TocLink link : this.activeLinks) {
                if (mouseX >= link.x() && mouseX < link.x() + link.width()
                        && mouseY >= link.y() && mouseY < link.y() + link.height()) {
                    // targetPage was already shifted past the inserted TOC pages at build time, so
                    // it is a final index into pages.
                    this.currentPage = link.targetPage();
                    this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11713_, 1.0F));
                    this.updateButtonVisibility();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        // PageUp — назад, PageDown — вперёд
        if (keyCode == 266) {
            // The key is reported as handled even when already on the first or last page.
            this.backButton.m_5691_();
            return true;
        }
        if (keyCode == 267) {
            this.forwardButton.m_5691_();
            return true;
        }
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Draws the background, then the current page's items top-down from y 32, then the page
        // number, and finally the widgets on top.
        this.m_280273_(graphics);
        int bookLeft = (this.f_96543_ - IMAGE_WIDTH) / 2;
        graphics.m_280218_(BOOK_LOCATION, bookLeft, 2, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        // Раскладка собрана при сборке страниц — здесь только рисуется готовое
        this.activeLinks.clear();
        // Also covers an empty book: then only the background, indicator and buttons are drawn,
        // and activeLinks stays empty after the clear above.
        if (this.currentPage < this.pages.size()) {
            BookPage page = this.pages.get(this.currentPage);
            // Rebuilt every frame from the current index; for example, index 4 in a 10-page book
            // passes the arguments 5 and 10.
            this.pageMsg = Component.m_237110_("book.pageIndicator",
                    this.currentPage + 1,
                    Math.max(this.pages.size(), 1));
            int textLeft = bookLeft + 36;
            int y = 32;
            for (PageItem item : page.items) {
                if (item.image != null) {
                    // Images are centred in the text column by their scaled width; a 50 px wide
                    // image starts at textLeft + 32.
                    int imgX = textLeft + (TEXT_WIDTH - item.width) / 2;
                    graphics.m_280411_(item.image, imgX, y, item.width, item.height,
                            0, 0, item.texWidth, item.texHeight, item.texWidth, item.texHeight);
                } else if (item.text != null) {
                    // Centring uses each wrapped row's measured width, so it applies per row after
                    // wrapping.
                    int x = item.centered
                            ? textLeft + (TEXT_WIDTH - this.f_96547_.m_92724_(item.text)) / 2
                            : textLeft;
                    x += item.xOffset; // подпункты рецептов — с отступом
                    if (item.linkTarget >= 0) {
                        // Строка оглавления: наведение и клик переводят в главу
                        boolean hovered = mouseX >= textLeft + item.xOffset && mouseX < textLeft + TEXT_WIDTH
                                && mouseY >= y && mouseY < y + item.height;
                        // While hovered, a one-pixel bar is drawn at y + 8 under the text, as wide
                        // as the text itself.
                        if (hovered) {
                            graphics.m_280509_(x, y + 8, x + this.f_96547_.m_92724_(item.text), y + 9, 0xFF8A5A2B);
                        }
                        graphics.m_280649_(this.f_96547_, item.text, x, y, hovered ? 0x8A5A2B : 0x1A1A1A, false);
                        // The stored rectangle is the same one the hover test uses, so a click
                        // lands exactly where the highlight shows.
                        this.activeLinks.add(new TocLink(textLeft + item.xOffset, y, TEXT_WIDTH - item.xOffset, item.height, item.linkTarget));
                    } else {
                        graphics.m_280649_(this.f_96547_, item.text, x, y, item.color, false);
                    }
                }
                // Every item, including gaps and images, advances y by its stored height; gap
                // items draw nothing.
                y += item.height;
            }
        }
        // Right-aligns the indicator 44 px inside the book's right edge: a 30 px wide text with
        // bookLeft 104 starts at 104 - 30 + 192 - 44 = 222.
        int pageMsgWidth = this.f_96547_.m_92852_(this.pageMsg);
        graphics.m_280614_(this.f_96547_, this.pageMsg,
                bookLeft - pageMsgWidth + IMAGE_WIDTH - 44, 18, 0, false);
        // Widgets are drawn last so the buttons appear above the page.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    // --- Загрузка и сборка книги ----------------------------------------------------

    private static GuideBook loadBook(Minecraft mc) {
        // A language code starting with "ru" selects the ru content; any other code, or a missing
        // language manager, keeps "en".
        String code = "en";
        LanguageManager lm = mc.m_91102_();
        if (lm != null) {
            String lang = lm.m_264236_();
            if (lang != null && lang.startsWith("ru")) {
                code = "ru";
            }
        }
        // Books are cached per code and nothing shown removes entries, so each code is built once
        // for the life of the class, including an empty book from a failed load. The path becomes
        // guide/pages_en.json or guide/pages_ru.json.
        return PAGES_CACHE.computeIfAbsent(code, c -> buildBook(mc, "guide/pages_" + c + ".json"));
    }

    /**
     * Reads the JSON, lays out every chapter, then inserts the TOC pages. Any read or parse
     * failure is logged and yields an empty book with no TOC.
     */
    private static GuideBook buildBook(Minecraft mc, String path) {
        ResourceManager rm = mc.m_91098_();
        ResourceLocation file = new ResourceLocation("pzc", path);
        BookContent content = null;
        try {
            Resource resource = rm.m_215593_(file);
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                // Gson returns null for an empty stream, which the check below treats like a
                // failed read.
                content = new Gson().fromJson(reader, BookContent.class);
            }
        } catch (Exception e) {
            LOGGER.error("[PZC] Не удалось загрузить контент путеводителя {}", file, e);
        }
        if (content == null || content.chapters == null) {
            return new GuideBook(new ArrayList<>(), -1, 0);
        }
        Builder builder = new Builder(mc.f_91062_);
        // Собираем оглавление во время сборки страниц: у каждой главы известен
        // стартовый индекс страницы. Разделы без tocGroup попадают в общий
        // список, с tocGroup="recipes" — в отдельную группу под заголовком
        List<TocEntry> tocMain = new ArrayList<>();
        List<TocEntry> tocRecipes = new ArrayList<>();
        // Start page of each titled chapter in order; the second entry marks where the TOC is
        // inserted.
        List<Integer> chapterStarts = new ArrayList<>();
        // Counts every chapter, titled or not, so the first chapter in the file stays out of the
        // TOC even without a title.
        int chapterIndex = -1;
        for (Chapter chapter : content.chapters) {
            chapterIndex++;
            builder.chapter(chapter.title);
            if (chapter.title != null && !chapter.title.isEmpty()) {
                // Taken right after builder.chapter() started a fresh page, so it is the index
                // that page will have once finished.
                chapterStarts.add(builder.currentPageIndex());
                // Первая глава — введение, в оглавление не входит
                if (chapterIndex > 0) {
                    boolean recipes = "recipes".equals(chapter.tocGroup);
                    // The label is toc when that is non-empty, otherwise the title; the page index
                    // does not yet account for TOC pages.
                    TocEntry entry = new TocEntry(
                            (chapter.toc != null && !chapter.toc.isEmpty()) ? chapter.toc : chapter.title,
                            builder.currentPageIndex());
                    if (recipes) tocRecipes.add(entry); else tocMain.add(entry);
                }
            }
            if (chapter.blocks == null) {
                continue;
            }
            for (Block block : chapter.blocks) {
                // Null blocks and blocks without a type are skipped; unknown types reach the empty
                // default and add nothing.
                if (block == null || block.type == null) {
                    continue;
                }
                switch (block.type) {
                    case "title" -> builder.title(block.v);
                    case "sub" -> builder.sub(block.v);
                    case "text" -> builder.text(block.v);
                    case "line" -> builder.line(block.v);
                    case "entry" -> builder.entry(block.v);
                    case "image" -> builder.image(block.v);
                    case "gap" -> builder.gap();
                    default -> {
                    }
                }
            }
        }
        // Pushes the last partly filled page; until this call builder.pages lacks it.
        builder.finish();
        // Страницы оглавления вставляются сразу после введения (первой главы)
        int tocStartPage = -1;
        int tocPageCount = 0;
        // A TOC is built only when there is at least one main entry and a second chapter start to
        // insert before; recipe entries alone produce none.
        if (!tocMain.isEmpty() && chapterStarts.size() > 1) {
            int insertAt = chapterStarts.get(1);
            // The TOC pages must be counted before the links can be finalised, because each link
            // stores its target inside the laid-out items. The first build only measures, and the
            // shift leaves the labels unchanged, so the second build has the same count. Example:
            // with chapter two at page 2 and a one-page TOC, its link becomes 3 and the TOC takes
            // page 2.
            int tocCount = buildTocPages(mc.f_91062_, tocMain, tocRecipes).size();
            for (TocEntry e : tocMain) e.pageIndex += tocCount;
            for (TocEntry e : tocRecipes) e.pageIndex += tocCount;
            List<BookPage> tocPages = buildTocPages(mc.f_91062_, tocMain, tocRecipes);
            // Inserting moves every later page up by tocCount, which is why the link targets were
            // shifted above.
            builder.pages.addAll(insertAt, tocPages);
            tocStartPage = insertAt;
            tocPageCount = tocPages.size();
        }
        return new GuideBook(builder.pages, tocStartPage, tocPageCount);
    }

    /** Страницы оглавления: кликабельные названия глав, рецепты — отдельной
     *  группой под заголовком. */
    private static List<BookPage> buildTocPages(Font font, List<TocEntry> main, List<TocEntry> recipes) {
        // The first page carries the heading and a 5 px gap; overflow pages created later start
        // bare.
        List<BookPage> result = new ArrayList<>();
        BookPage page = newTocPage(font, "guide.pzc.toc");
        result.add(page);
        for (TocEntry e : main) {
            // Room is checked for one 9 px row before each entry.
            page = tocPageWithRoom(page, result);
            addTocLines(font, page, e, 0);
        }
        if (!recipes.isEmpty()) {
            // Заголовок группы рецептов
            if (pageHeight(page) + 9 + 2 * 9 > TEXT_HEIGHT) {
                page = new BookPage();
                result.add(page);
            }
            // A blank 9 px item separates the recipe group from the main entries.
            PageItem blank = new PageItem();
            blank.height = 9;
            page.items.add(blank);
            PageItem label = new PageItem();
            // Only the first wrapped line of the label is kept, so a label wider than the column
            // is cut to one line.
            label.text = font.m_92923_(
                    Component.m_237115_("guide.pzc.toc_recipes").m_130940_(ChatFormatting.BOLD), TEXT_WIDTH).get(0);
            label.color = 0x3B2A1A;
            label.height = 9;
            page.items.add(label);
            PageItem labelGap = new PageItem();
            labelGap.height = 2;
            page.items.add(labelGap);
            for (TocEntry e : recipes) {
                page = tocPageWithRoom(page, result);
                addTocLines(font, page, e, TOC_INDENT);
            }
        }
        return result;
    }

    /** Страница для следующей строки оглавления: переносит на новую при переполнении. */
    private static BookPage tocPageWithRoom(BookPage page, List<BookPage> result) {
        // Example: a page at 126 px has no room for another 9 px row, so a fresh page is appended
        // to result and returned.
        if (pageHeight(page) + 9 > TEXT_HEIGHT) {
            page = new BookPage();
            result.add(page);
        }
        return page;
    }

    private static BookPage newTocPage(Font font, String titleKey) {
        BookPage page = new BookPage();
        PageItem heading = new PageItem();
        // As with the group label, only the first wrapped line of the heading is used.
        heading.text = font.m_92923_(
                Component.m_237115_(titleKey).m_130944_(ChatFormatting.BOLD, ChatFormatting.UNDERLINE),
                TEXT_WIDTH).get(0);
        heading.color = 0x1E1208;
        heading.centered = true;
        heading.height = 9;
        page.items.add(heading);
        PageItem gap = new PageItem();
        gap.height = 5;
        page.items.add(gap);
        return page;
    }

    /** Строка оглавления — кликабельная (ведёт в главу), с отступом для подпунктов рецептов. */
    private static void addTocLines(Font font, BookPage page, TocEntry entry, int indent) {
        // Wraps to the column width minus the indent, so indented rows still end at the column's
        // right edge; every wrapped row links to the same page.
        for (FormattedCharSequence seq : font.m_92923_(Component.m_237113_(entry.label), TEXT_WIDTH - indent)) {
            PageItem item = new PageItem();
            item.text = seq;
            item.color = 0x1A1A1A;
            item.height = 9;
            item.linkTarget = entry.pageIndex;
            item.xOffset = indent;
            page.items.add(item);
        }
    }

    /**
     * Sum of item heights, gaps included; TOC pages are measured this way instead of with a
     * running counter.
     */
    private static int pageHeight(BookPage page) {
        int h = 0;
        for (PageItem item : page.items) {
            h += item.height;
        }
        return h;
    }

    /**
     * Screen-space rectangle of one TOC row, captured during render, with the page it leads to.
     */
    private record TocLink(int x, int y, int width, int height, int targetPage) {
    }

    /** Элемент страницы книги с готовыми метриками: раскладка считается при
     * сборке (там, где доступен шрифт), рисование только воспроизводит её. */
    private static final class PageItem {
        /**
         * An item is drawn as an image when image is set, otherwise as text when text is set; with
         * neither, it is a gap that only takes up height.
         */
        FormattedCharSequence text;
        ResourceLocation image;
        int width;
        int height;
        /**
         * Source texture size; rendering samples this full area and scales it to width x height.
         */
        int texWidth;
        int texHeight;
        int color = 0;
        boolean centered;
        // >= 0 — строка оглавления: клик переводит на страницу с этим индексом
        int linkTarget = -1;
        // Отступ слева (подпункты рецептов в оглавлении)
        int xOffset;
    }

    /** Страница раскладки: список готовых элементов. */
    private static final class BookPage {
        final List<PageItem> items = new ArrayList<>();
    }

    /** Построитель страниц: ведёт учёт занятой высоты и сам переносит на новую
     * страницу, когда за текущей уже не помещается следующий блок. */
    private static final class Builder {
        /**
         * Finished pages in order. The page being filled lives in current and is added only when
         * newPage() runs while it holds items.
         */
        final List<BookPage> pages = new ArrayList<>();
        final Font font;
        BookPage current = new BookPage();
        /**
         * Height already taken on current, compared against TEXT_HEIGHT before each addition.
         */
        int used;

        Builder(Font font) {
            this.font = font;
        }

        private void newPage() {
            // Empty pages are dropped, so consecutive chapter starts or the final finish() never
            // produce blank pages.
            if (!this.current.items.isEmpty()) {
                this.pages.add(this.current);
            }
            this.current = new BookPage();
            this.used = 0;
        }

        /**
         * Индекс страницы, на которой начнётся новый контент — закладка главы
         * оглавления. Фиксируется после newPage() начала главы, поэтому всегда
         * указывает на свежую страницу с заголовком.
         */
        int currentPageIndex() {
            return this.pages.size();
        }

        void chapter(String title) {
            // Новая глава всегда начинает новую страницу
            this.newPage();
            // An untitled chapter still breaks the page but adds no heading.
            if (title == null || title.isEmpty()) {
                return;
            }
            // The title is wrapped, so a long chapter title can span several centred rows before
            // the 5 px gap.
            this.addLine(Component.m_237113_(title).m_130944_(ChatFormatting.BOLD, ChatFormatting.UNDERLINE), 0x1E1208, true, 9);
            this.addGap(5);
        }

        void title(String text) {
            this.addLine(Component.m_237113_(text).m_130940_(ChatFormatting.BOLD), 0x5C3317, true, 9);
            this.addGap(2);
        }

        void sub(String text) {
            this.addLine(Component.m_237113_(text).m_130940_(ChatFormatting.BOLD), 0x3B2A1A, false, 9);
            this.addGap(1);
        }

        /**
         * Paragraph rows are wrapped to the column width and followed by a 3 px gap that separates
         * paragraphs.
         */
        void text(String value) {
            if (value == null || value.isEmpty()) {
                return;
            }
            for (FormattedCharSequence seq : this.font.m_92923_(Component.m_237113_(value), GuideBookScreen.TEXT_WIDTH)) {
                this.addLine(seq, 0x1A1A1A, false, 9);
            }
            this.addGap(3);
        }

        void line(String value) {
            if (value == null || value.isEmpty()) {
                return;
            }
            // Also wraps, through the Component overload of addLine, but unlike text() adds no
            // trailing gap, so consecutive line blocks stack tightly.
            this.addLine(Component.m_237113_(value), 0x1A1A1A, false, 9);
        }

        /** Строка с выделяемым именем: "Имя — описание" (имя полужирным). */
        void entry(String value) {
            if (value == null || value.isEmpty()) {
                return;
            }
            final Component component;
            // The separator is space, dash, space, three characters, hence split + 3. Example:
            // "Sword — cuts" gives a bold "Sword" followed by " — cuts". A separator at position
            // 0, or none at all, makes the whole line bold.
            int split = value.indexOf(" — ");
            if (split > 0) {
                String name = value.substring(0, split).trim();
                String tail = value.substring(split + 3);
                component = Component.m_237113_("")
                        .m_7220_(Component.m_237113_(name).m_130940_(ChatFormatting.BOLD))
                        .m_7220_(Component.m_237113_(" — " + tail));
            } else {
                component = Component.m_237113_(value).m_130940_(ChatFormatting.BOLD);
            }
            for (FormattedCharSequence seq : this.font.m_92923_(component, GuideBookScreen.TEXT_WIDTH)) {
                this.addLine(seq, 0x1A1A1A, false, 9);
            }
        }

        void image(String name) {
            if (name == null || name.isEmpty()) {
                return;
            }
            // Names are lowercased before the path is formed, so "Map" and "map" both resolve to
            // textures/pics/map.png.
            String file = name.toLowerCase(Locale.ROOT);
            ResourceLocation loc = new ResourceLocation("pzc", "textures/pics/" + file + ".png");
            int[] size = this.imageSize(loc);
            // An image whose size cannot be read is dropped entirely rather than drawn at a
            // guessed size.
            if (size == null) {
                return;
            }
            int w = GuideBookScreen.TEXT_WIDTH;
            // Height follows the aspect ratio at full text width, so 256x128 gives 57. A 100x200
            // texture gives 228, which passes the cap, so it becomes 100 high and 50 wide.
            int h = Mth.m_14167_((float) GuideBookScreen.TEXT_WIDTH * size[1] / size[0]);
            // Высокие картинки вписываются в лимит высоты (сохраняя пропорции)
            if (h > GuideBookScreen.IMAGE_MAX_HEIGHT) {
                h = GuideBookScreen.IMAGE_MAX_HEIGHT;
                w = Mth.m_14167_((float) h * size[0] / size[1]);
            }
            // Если картинка не влезает на остаток страницы — переносим целиком
            if (this.used + h > GuideBookScreen.TEXT_HEIGHT) {
                this.newPage();
            }
            // After a page break this gap is skipped because the new page is empty, so an image
            // never starts a page with padding.
            this.addGap(2);
            PageItem item = new PageItem();
            item.image = loc;
            item.width = w;
            item.height = h;
            item.texWidth = size[0];
            item.texHeight = size[1];
            this.current.items.add(item);
            // The image bypasses addLine, so used is advanced here by hand.
            this.used += h;
            this.addGap(3);
        }

        void gap() {
            this.addGap(6);
        }

        /** Завершает книгу: добавляет последнюю страницу с контентом. */
        void finish() {
            this.newPage();
        }

        /**
         * Wraps the component to the column width and adds each row separately, so each row breaks
         * pages on its own.
         */
        private void addLine(Component component, int color, boolean centered, int height) {
            for (FormattedCharSequence seq : this.font.m_92923_(component, GuideBookScreen.TEXT_WIDTH)) {
                this.addLine(seq, color, centered, height);
            }
        }

        private void addLine(FormattedCharSequence seq, int color, boolean centered, int height) {
            // Only the row that would overflow moves to a new page, so a paragraph can split
            // between pages.
            if (this.used + height > GuideBookScreen.TEXT_HEIGHT) {
                this.newPage();
            }
            PageItem item = new PageItem();
            item.text = seq;
            item.color = color;
            item.centered = centered;
            item.height = height;
            this.current.items.add(item);
            this.used += height;
        }

        private void addGap(int px) {
            // Gaps are never placed at the top of an empty page.
            if (px <= 0 || this.current.items.isEmpty()) {
                return;
            }
            // Зазор, не влезающий в остаток страницы, просто отбрасывается
            if (this.used + px > GuideBookScreen.TEXT_HEIGHT) {
                return;
            }
            PageItem item = new PageItem();
            item.height = px;
            this.current.items.add(item);
            this.used += px;
        }

        /** Реальный размер PNG (через textureSize); null, если PNG не прочитан. */
        int[] imageSize(ResourceLocation loc) {
            int[] size = GuideBookScreen.textureSize(loc);
            // Only a size that was read is cached, so the 23x13 fallback gives null here.
            return GuideBookScreen.TEXTURE_SIZES.containsKey(loc) ? size : null;
        }
    }

    /** Размеры [ширина, высота] PNG-текстуры, с кэшем; {23x13} при ошибке чтения. */
    private static final Map<ResourceLocation, int[]> TEXTURE_SIZES = new HashMap<>();

    /**
     * A cache hit returns the stored array itself, so callers share it. On failure the read is
     * logged and a new 23x13 array is returned without caching, so the next call reads and logs
     * again.
     */
    static int[] textureSize(ResourceLocation loc) {
        int[] cached = TEXTURE_SIZES.get(loc);
        if (cached != null) {
            return cached;
        }
        try {
            Resource resource = Minecraft.m_91087_().m_91098_().m_215593_(loc);
            try (InputStream in = resource.m_215507_();
                 NativeImage image = NativeImage.m_85058_(in)) {
                int[] size = {image.m_84982_(), image.m_85084_()};
                TEXTURE_SIZES.put(loc, size);
                return size;
            }
        } catch (Exception e) {
            LOGGER.error("[PZC] Не удалось прочитать размер текстуры {}", loc, e);
            return new int[]{23, 13};
        }
    }

    // Кнопка возврата к оглавлению — стрелка с отдельной текстурой при наведении
    private static final class TocReturnButton extends Button {
        private final int texWidth;
        private final int texHeight;

        /**
         * Width and height are the on-screen size; srcWidth and srcHeight are the texture's real
         * size, used to sample the whole image.
         */
        TocReturnButton(int x, int y, int width, int height, int srcWidth, int srcHeight, Button.OnPress onPress) {
            super(x, y, width, height, CommonComponents.f_237098_, onPress, f_252438_);
            this.texWidth = srcWidth;
            this.texHeight = srcHeight;
        }

        @Override
        protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Hover is computed from the passed coordinates against the button's bounds and
            // chooses between the two arrow textures.
            boolean hovered = mouseX >= this.m_252754_() && mouseX < this.m_252754_() + this.f_93618_
                    && mouseY >= this.m_252907_() && mouseY < this.m_252907_() + this.f_93619_;
            graphics.m_280411_(hovered ? GuideBookScreen.TOC_ARROW_HOVER : GuideBookScreen.TOC_ARROW_NORMAL,
                    this.m_252754_(), this.m_252907_(), this.f_93618_, this.f_93619_,
                    0, 0, this.texWidth, this.texHeight, this.texWidth, this.texHeight);
        }
    }

    /** Книга целиком: страницы с раскладкой + метаданные оглавления. */
    private static final class GuideBook {
        final List<BookPage> pages;
        // Индекс первой страницы оглавления; -1 — оглавления нет
        final int tocStartPage;
        // Сколько страниц заняло оглавление
        final int tocPageCount;

        GuideBook(List<BookPage> pages, int tocStartPage, int tocPageCount) {
            this.pages = pages;
            this.tocStartPage = tocStartPage;
            this.tocPageCount = tocPageCount;
        }
    }

    /** Запись оглавления: название главы и индекс её первой страницы.
     *  pageIndex изменяется при вставке страниц оглавления. */
    private static final class TocEntry {
        final String label;
        int pageIndex;

        TocEntry(String label, int pageIndex) {
            this.label = label;
            this.pageIndex = pageIndex;
        }
    }

    // Структура JSON: книга -> главы -> блоки (заголовок/текст/отступ/картинка)
    private static final class BookContent {
        /**
         * Null when the JSON lacks the key, which buildBook treats as an empty book.
         */
        List<Chapter> chapters;
    }

    private static final class Chapter {
        String title;
        // Название для оглавления (необязательно): без него используется title
        String toc;
        // "recipes" — пункт уходит в отдельную группу оглавления
        String tocGroup;
        List<Block> blocks;
    }

    private static final class Block {
        /**
         * type selects the Builder call and v is its single string argument, which "gap" ignores.
         */
        String type;
        String v;
    }
}
