/*
 * Provides a sword that poisons the target on each server-side hit before running the base sword
 * hit logic. The tooltip adds a ".desc" line ahead of the base lines.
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

public class SwordSpider extends CQSwordItem {
	public SwordSpider(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public void hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		if (!pAttacker.level().isClientSide()) {
			// 100 ticks is about 5 seconds; amplifier 1 means Poison II.
			pTarget.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1));
		}
		// Called on both sides, after the effect is applied on the server.
		super.hurtEnemy(pStack, pTarget, pAttacker);
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// Built from the description id plus ".desc" and styled gray.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			// The base lines are collected through the same buffer, so they follow the
			// description.
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			// The finally block makes sure lines collected before any exception are still emitted.
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
