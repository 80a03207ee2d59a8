/*
 * Defines a longer-charging rifle variant of the bubble pistol that applies a fixed cooldown and
 * one durability point whenever a use ends. Both the full-charge path (finishUsingItem) and the
 * early-release path (releaseUsing) end the same way.
 */
package com.example.chocolatequest.item.gun;

import hu.belnevik.cqrepoured.forge.NativeCooldowns;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemBubbleRifle extends ItemBubblePistol {

	public ItemBubbleRifle(Item.Properties properties) {
		// The 400 is applied to the incoming properties before they reach the pistol constructor.
		super(properties.durability(400));
	}

	public int getCooldown() {
		// 16 * 10 = 160 ticks, about 8 seconds at 20 ticks per second; both finish paths pass this
		// value.
		return 16 * 10;
	}

	@Override
	public double getInaccuracy() {
		return 1.0D / 8.0D;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		// 100 ticks, so a player holding use reaches finishUsingItem after about 5 seconds.
		return 20 * 5;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level worldIn, final LivingEntity entityLiving) {
		if (entityLiving instanceof Player player) {
			// Only players get a cooldown; other living entities skip it but still take the
			// durability hit below.
			NativeCooldowns.add(player.getCooldowns(), this, this.getCooldown());
		}
		stack.hurtAndBreak(1, entityLiving, EquipmentSlot.MAINHAND);
		return stack;
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
		// Here durability is applied before the cooldown, the reverse of finishUsingItem.
		stack.hurtAndBreak(1, entityLiving, EquipmentSlot.MAINHAND);
		if (entityLiving instanceof Player player) {
			NativeCooldowns.add(player.getCooldowns(), this, this.getCooldown());
		}
		return true;
	}
}
