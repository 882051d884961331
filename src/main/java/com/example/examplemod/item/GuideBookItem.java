/*
 * Defines the guide book item: using it leaves the held stack as it is, and when the level's
 * f_46443_ flag is set it has DistExecutor run ClientHooks.openGuideBook on the client dist.
 */
package com.example.examplemod.item;

import com.example.examplemod.client.ClientHooks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class GuideBookItem extends Item {

    public GuideBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Экран открывается только на клиенте; сервер класс экрана не загружает
        if (level.f_46443_) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHooks::openGuideBook);
        }
        // The same flag goes to m_19092_ with the stack from the used hand, so each side gets a
        // result built from its own flag value.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
