/*
 * Provides a sword that inflicts Wither on the target for each server-side hit, then runs the base
 * sword hit logic. The tooltip adds a ".desc" line ahead of the base lines.
 */
package com.example.chocolatequest.item.sword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;

public class SwordWalker extends CQSwordItem {
	public SwordWalker(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public void hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		if (!pAttacker.level().isClientSide()) {
			// 100 ticks is about 5 seconds; amplifier 0 means Wither I.
			pTarget.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
		}
		// Runs on both sides regardless of the effect.
		super.hurtEnemy(pStack, pTarget, pAttacker);
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// Key is the description id plus ".desc", in gray.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			// Buffered lines are flushed in finally so none are lost.
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
