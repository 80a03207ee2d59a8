/*
 * Gives the local player wearing cloud boots control while airborne. On each client tick, when the
 * player is off the ground and not flying, held movement keys add a small push to horizontal
 * velocity relative to where the player faces, capped by a limit that depends on sprinting.
 * Releasing the keys damps horizontal drift instead, and falling speed is clamped either way.
 */
package com.example.chocolatequest.event;

import com.example.chocolatequest.registry.ModItems;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public class CloudBootsClientEvents {

	@SubscribeEvent
	public static void onClientPlayerTick(TickEvent.PlayerTickEvent.Post event) {
		if (!(event.player() instanceof LocalPlayer player)) {
			return;
		}

		ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
		if( boots.is(ModItems.CLOUD_BOOTS.get()) && !player.onGround() && !player.getAbilities().flying){

			boolean forward = player.input.keyPresses.forward();
			boolean back = player.input.keyPresses.backward();
			boolean left = player.input.keyPresses.left();
			boolean right = player.input.keyPresses.right();

			// If both opposing keys are held, left beats right and forward beats back.
			float strafe = left ? 1.0F : (right ? -1.0F : 0.0F);
			float forwardImpulse = forward ? 1.0F : (back ? -1.0F : 0.0F);

			Vec3 motion = player.getDeltaMovement();
			double motionX = motion.x;
			double motionY = motion.y;
			double motionZ = motion.z;

			if (forwardImpulse != 0.0F || strafe != 0.0F) {
				float yaw = player.getYRot();

				float strafeFactor = strafe * 0.72F;
				float forwardFactor = forwardImpulse * 0.72F;

				float sin = (float) Math.sin(yaw * ((float) Math.PI / 180.0F));
				float cos = (float) Math.cos(yaw * ((float) Math.PI / 180.0F));

				// Rotates the input by yaw, and each axis adds at most 0.72 × 0.035 = 0.0252 per
				// tick; at yaw 0 with only forward held this gives accelX 0 and accelZ +0.0252.
				double accelX = (strafeFactor * cos - forwardFactor * sin) * 0.035D;
				double accelZ = (forwardFactor * cos + strafeFactor * sin) * 0.035D;

				motionX += accelX;
				motionZ += accelZ;

				double horizontalSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);

				double maxSpeed = player.isSprinting() ? 0.38D : 0.28D;

				// Scales both axes by one factor so the direction is kept; for example, a speed of
				// 0.5 while walking is scaled by 0.28 / 0.5 = 0.56.
				if (horizontalSpeed > maxSpeed) {
					double scale = maxSpeed / horizontalSpeed;

					motionX *= scale;
					motionZ *= scale;
				}
			} else {
				// With no movement key held, horizontal drift loses 20% each tick.
				motionX *= 0.80D;
				motionZ *= 0.80D;
			}

			if (motionY < -0.90D) {
				motionY = -0.90D;
			}

			player.setDeltaMovement(motionX, motionY, motionZ);

		}
	}

}
