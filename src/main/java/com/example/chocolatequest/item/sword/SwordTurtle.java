/*
 * Provides a sword that grants its wielder, not the target, a short Resistance effect on each
 * server-side hit. It then runs the base sword hit logic and adds a ".desc" tooltip line.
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

public class SwordTurtle extends CQSwordItem {

	public SwordTurtle(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public void hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		if (!pAttacker.level().isClientSide()) {
			// 60 ticks is about 3 seconds; amplifier 0 means Resistance I. Each hit reapplies it
			// to the attacker.
			pAttacker.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 60, 0));
		}
		// Called on both sides after the effect.
		super.hurtEnemy(pStack, pTarget, pAttacker);
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// The description line comes first because it is added before the base tooltip runs.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			// The finally block emits whatever was collected, even if the base tooltip throws.
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
