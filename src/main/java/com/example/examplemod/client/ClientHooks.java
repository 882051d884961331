/*
 * Builds a new GuideBookScreen on each call and passes it to m_91152_ of the Minecraft instance
 * that m_91087_ returns; @OnlyIn keeps the class to the client.
 */
package com.example.examplemod.client;

import com.example.examplemod.client.screen.GuideBookScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Клиентский код, который предметы вызывают через DistExecutor
@OnlyIn(Dist.CLIENT)
public final class ClientHooks {

    public static void openGuideBook() {
        Minecraft.m_91087_().m_91152_(new GuideBookScreen());
    }
}
