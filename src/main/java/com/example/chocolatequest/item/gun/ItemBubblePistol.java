/*
 * A bubble gun charged while use is held (unless cooling down). The charge ends in
 * finishUsingItem after getUseDuration ticks, or in releaseUsing when let go; getInaccuracy is its
 * spread.
 */
package com.example.chocolatequest.item.gun;

import hu.belnevik.cqrepoured.forge.NativeCooldowns;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemBubblePistol extends Item {

    public ItemBubblePistol(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    public double getInaccuracy() {
        return 0.5D;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (NativeCooldowns.active(player.getCooldowns(), player.getItemInHand(hand))) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
}
