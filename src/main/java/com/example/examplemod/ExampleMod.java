/*
 * Registers the mod's one item, pzc:guide_book, a GuideBookItem with default properties, through a
 * deferred item register, and attaches that register to the mod event bus when the loader builds
 * the mod.
 */
package com.example.examplemod;

import com.example.examplemod.item.GuideBookItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ExampleMod.MODID)
public class ExampleMod {

    public static final String MODID = "pzc";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    // Путеводитель: открывает GuideBookScreen
    public static final RegistryObject<Item> GUIDE_BOOK =
            ITEMS.register("guide_book", () -> new GuideBookItem(new Item.Properties()));

    public ExampleMod() {
        // Without this call the deferred entries are never added to the item registry.
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
