/*
 * Provides a sword that deals 3 extra damage on each hit while the attacker's level reports
 * brightness outside, then runs the base sword hit. Apart from that check, its hit and tooltip
 * logic are the same as the night-time counterpart.
 */
package com.example.chocolatequest.item.sword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;

public class SwordSunshine extends CQSwordItem {

	public SwordSunshine(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public void hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		// Server side only, so the extra damage is never applied twice.
		if (!pAttacker.level().isClientSide()) {
			if (pAttacker.level().isBrightOutside()) {
				// The attack has just hurt the target; its damage cooldown would refuse the smaller bonus.
				pTarget.damageCooldownTime = 0;
				// A player attacker produces a player-attack source; any other living entity
				// produces a mob-attack source.
				if (pAttacker instanceof Player player) {
					hu.belnevik.cqrepoured.forge.NativeDamage.hurt(pTarget, pAttacker.damageSources().playerAttack(player), 3.0F);
				} else {
					hu.belnevik.cqrepoured.forge.NativeDamage.hurt(pTarget, pAttacker.damageSources().mobAttack(pAttacker), 3.0F);
				}
			}
		}
		// Runs every time, even on the client or when it is not bright outside.
		super.hurtEnemy(pStack, pTarget, pAttacker);
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// The ".desc" key is added before the base tooltip lines.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			// The base tooltip is redirected into the local list so the order stays fixed.
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			// Flushed in finally, so lines gathered before an exception are still shown.
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
