/*
 * Reacts to damage taken by a player wearing the full slime armor set. On the server, if all four
 * slime pieces are worn and the chestplate is not cooling down, one healing slime is spawned near
 * the player. All four pieces are then put on a shared cooldown, so further hits spawn nothing
 * until it runs out.
 */
package com.example.chocolatequest.event;

import com.example.chocolatequest.entity.HealingSlimeEntity;
import com.example.chocolatequest.registry.ModEntities;
import com.example.chocolatequest.registry.ModItems;

import dev.gkissel.forgeweave.forge.damage.PortDamageEvent;

import hu.belnevik.cqrepoured.forge.NativeCooldowns;

import java.util.Random;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public class SlimeArmorEvents {

	/**
	 * One generator shared by all calls, used only for the spawn offsets.
	 */
	private static final Random RANDOM = new Random();

	@SubscribeEvent
	public static void onPlayerDamage(PortDamageEvent.Post event) {
		
		// Spawning runs only on the logical server, so the client copy of the event adds no
		// duplicate slime.
		if (event.getEntity().level().isClientSide()) return;

		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		
		Player player = (Player) event.getEntity();
		
		ItemStack headArmor = player.getItemBySlot(EquipmentSlot.HEAD);
		ItemStack chestArmor = player.getItemBySlot(EquipmentSlot.CHEST);
		ItemStack legArmor = player.getItemBySlot(EquipmentSlot.LEGS);
		ItemStack feetArmor = player.getItemBySlot(EquipmentSlot.FEET);
		
		// Only the chestplate cooldown is checked, which works because all four pieces are always
		// given the same cooldown together.
		if (headArmor.is(ModItems.SLIME_HELMET.get())
                && chestArmor.is(ModItems.SLIME_CHESTPLATE.get())
                && legArmor.is(ModItems.SLIME_LEGGINGS.get())
                && feetArmor.is(ModItems.SLIME_BOOTS.get())
                && !NativeCooldowns.active(player.getCooldowns(), ModItems.SLIME_CHESTPLATE.get())) {
			
			// Summon Slimes
			HealingSlimeEntity slime = ModEntities.HEALING_SLIME.get().create(player.level(), EntitySpawnReason.MOB_SUMMONED);
			if (slime != null) {
				// Each axis lands in [1.5, 3.0) or [-1.5, 0.0); for example, false with nextDouble
				// 0.4 gives -1.5 + 0.6 = -0.9, so the negative side can fall close to the player.
				double randomOffsetX = (RANDOM.nextBoolean() ? 1.5D : -1.5D) + (RANDOM.nextDouble() * 1.5D);
		        double randomOffsetZ = (RANDOM.nextBoolean() ? 1.5D : -1.5D) + (RANDOM.nextDouble() * 1.5D);

		        slime.snapTo(player.getX() + randomOffsetX, player.getY(), player.getZ() + randomOffsetZ, 0.0F, 0.0F);
		        player.level().addFreshEntity(slime);

				// 400 ticks is 20 seconds at 20 ticks per second; cooldowns start only after a
				// slime spawns, so if creation returns null the next hit tries again.
				NativeCooldowns.add(player.getCooldowns(), ModItems.SLIME_HELMET.get(), 400);
				NativeCooldowns.add(player.getCooldowns(), ModItems.SLIME_CHESTPLATE.get(), 400);
				NativeCooldowns.add(player.getCooldowns(), ModItems.SLIME_LEGGINGS.get(), 400);
				NativeCooldowns.add(player.getCooldowns(), ModItems.SLIME_BOOTS.get(), 400);
			}
		}
	}
}
