/*
 * Provides a sword that deals 3 extra damage on each hit while the attacker's level reports
 * darkness outside, then defers to the base sword behaviour. Its tooltip puts a ".desc" line ahead
 * of the base tooltip lines.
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

public class SwordMoonlight extends CQSwordItem {

	public SwordMoonlight(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public void hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		// The bonus runs on the server only; the client returns straight to the base hurtEnemy
		// call.
		if (!pAttacker.level().isClientSide()) {
			if (pAttacker.level().isDarkOutside()) {
				// The attack has just hurt the target; its damage cooldown would refuse the smaller bonus.
				pTarget.damageCooldownTime = 0;
				// The damage source follows the attacker type, so a player hit uses a
				// player-attack source and any other mob uses a mob-attack source.
				if (pAttacker instanceof Player player) {
					hu.belnevik.cqrepoured.forge.NativeDamage.hurt(pTarget, pAttacker.damageSources().playerAttack(player), 3.0F);
				} else {
					hu.belnevik.cqrepoured.forge.NativeDamage.hurt(pTarget, pAttacker.damageSources().mobAttack(pAttacker), 3.0F);
				}
			}
		}
		// Runs on both sides and whether or not the bonus applied.
		super.hurtEnemy(pStack, pTarget, pAttacker);
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// The key is the item's description id plus ".desc", so it follows the registered item
			// name.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			// Base lines go into the same buffer through pTooltipComponents::add, which keeps the
			// description line first.
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
