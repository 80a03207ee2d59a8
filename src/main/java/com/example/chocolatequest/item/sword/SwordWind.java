/*
 * Provides a sword whose right-click pushes every nearby living entity away from the player on the
 * server, plus cloud particles and a sound. After that it starts a 100-tick cooldown and costs one
 * durability point. The client only computes the returned result, and the tooltip adds a ".desc"
 * line ahead of the base lines.
 */
package com.example.chocolatequest.item.sword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SwordWind extends CQSwordItem {

	public SwordWind(ToolMaterial pTier, Item.Properties pProperties) {
		super(pTier, pProperties);
	}

	@Override
	public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
		ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);
		if (!pLevel.isClientSide()) {
			// Push entities back
			AABB bounds = pPlayer.getBoundingBox().inflate(6.0);
			// The predicate leaves the user out of the list, so the player is never pushed.
			List<LivingEntity> entities = pLevel.getEntitiesOfClass(LivingEntity.class, bounds, e -> e != pPlayer);
			for (LivingEntity entity : entities) {
				Vec3 diff = entity.position().subtract(pPlayer.position());
				// An entity almost on top of the player gives a near-zero offset, which has no
				// usable direction; it is replaced with +X so normalize has a direction to work
				// with.
				if (diff.lengthSqr() < 0.01) {
					diff = new Vec3(1.0, 0.0, 0.0);
				}
				// Example: an entity 3 blocks east gives (3,0,0), which normalizes to (1,0,0),
				// scales to (1.8,0,0) and lifts to (1.8,0.4,0); the push strength does not depend
				// on distance.
				diff = diff.normalize().scale(1.8).add(0.0, 0.4, 0.0);
				// The push is added to the entity's current motion rather than replacing it.
				entity.setDeltaMovement(entity.getDeltaMovement().add(diff));
				entity.syncVelocity = true;
			}

			// Effects
			if (pLevel instanceof net.minecraft.server.level.ServerLevel sl) {
				// 50 cloud particles centred 1 block above the player's feet, spread 2, 0.5 and 2
				// on the X, Y and Z axes, with speed 0.1.
				sl.sendParticles(net.minecraft.core.particles.ParticleTypes.CLOUD, pPlayer.getX(), pPlayer.getY() + 1, pPlayer.getZ(), 50, 2.0, 0.5, 2.0, 0.1);
				sl.playSound(null, pPlayer.blockPosition(), net.minecraft.sounds.SoundEvents.WIND_CHARGE_BURST.value(), net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);
			}

			// The cooldown length is a literal 100 ticks, about 5 seconds, not taken from any
			// getter.
			hu.belnevik.cqrepoured.forge.NativeCooldowns.add(pPlayer.getCooldowns(), this, 100);
			// Durability is charged to the slot that matches the hand used.
			itemstack.hurtAndBreak(1, pPlayer, hu.belnevik.cqrepoured.forge.NativeUseResults.slot(pUsedHand));
		}
		// Reached on both sides; the client flag is passed so the result can differ by side, while
		// pushes, effects, cooldown and damage happen only on the server.
		return hu.belnevik.cqrepoured.forge.NativeUseResults.sidedSuccess(itemstack, pLevel.isClientSide());
	}

	@Override
	public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag pTooltipFlag) {
		List<Component> pTooltipComponents = new ArrayList<>();
		try {
			// The ".desc" line goes in before the base tooltip lines.
			pTooltipComponents.add(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
			super.appendHoverText(pStack, pContext, cqDisplay, pTooltipComponents::add, pTooltipFlag);
		} finally {
			// Flushed in finally so buffered lines still reach the consumer.
			pTooltipComponents.forEach(cqTooltip);
		}
	}
}
