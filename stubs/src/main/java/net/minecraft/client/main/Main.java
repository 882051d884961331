// The stand-in game: does the host's part for the mod. It loads each mod found on the classpath
// (a folder with META-INF/mods.toml) as Forge would, gives the player the registered
// pzc:guide_book, uses it on a client-side level and prints a frame after each command read from
// standard input: click X Y, move X Y, key CODE (GLFW), use.
// Arguments: [language code, default en_us] [resource pack folder].
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The game's Main holds only a static main that reads launch options and starts the client. This
 * one is a host for the mod, driven by text commands.
 */
public final class Main {
    public final Minecraft minecraft;
    private int mouseX;
    private int mouseY;

    public Main(String languageCode, Path resourcePack) throws Exception {
        this.minecraft = new Minecraft(languageCode, resourcePack);
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<String> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).toList();
            }
            for (String file : classes) {
                Class<?> type = Class.forName(file.replace('/', '.').replace(".class", ""), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    this.minecraft.namespaces.add(mod.value());
                    type.getConstructor().newInstance();
                }
            }
        }
    }

    /** Runs one command and returns the frame drawn after it. */
    public String run(String command) {
        String[] words = command.trim().split("\\s+");
        Screen screen = this.minecraft.screen;
        switch (words[0]) {
            case "use" -> {
                Item book = ForgeRegistries.ITEMS.getValue(new ResourceLocation("pzc", "guide_book"));
                book.m_7203_(new Level(true), new Player(new ItemStack(book)), InteractionHand.MAIN_HAND);
            }
            case "click", "move" -> {
                this.mouseX = Integer.parseInt(words[1]);
                this.mouseY = Integer.parseInt(words[2]);
                if (screen != null && words[0].equals("click")) {
                    screen.m_6375_(this.mouseX, this.mouseY, 0);
                }
            }
            case "key" -> {
                if (screen != null) {
                    screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
                }
            }
            default -> {
                return "unknown command: " + command + "\n";
            }
        }
        return this.frame();
    }

    private String frame() {
        StringBuilder out = new StringBuilder("--- frame\n");
        Screen screen = this.minecraft.screen;
        if (screen == null) {
            out.append("screen closed\n");
        } else {
            out.append("screen ").append(screen.getClass().getSimpleName()).append(" \"").append(screen.title.getString()).append("\"\n");
            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, this.mouseX, this.mouseY, 0);
            graphics.lines.forEach(line -> out.append(line).append('\n'));
        }
        for (SimpleSoundInstance sound : this.minecraft.m_91106_().played) {
            out.append("sound ").append(sound.event().location()).append('\n');
        }
        this.minecraft.m_91106_().played.clear();
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        // Language and pack come from positional arguments, not from the game's named launch
        // options.
        Main game = new Main(args.length > 0 ? args[0] : "en_us", args.length > 1 ? Path.of(args[1]) : null);
        System.out.print(game.run("use"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.print(game.run(line));
            }
        }
    }
}
