// Stand-in for the game's BookViewScreen: only its book background texture.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.resources.ResourceLocation;

public class BookViewScreen {
    public static final ResourceLocation f_98252_ = new ResourceLocation("minecraft", "textures/gui/book.png");
}
