// Stand-in for net.minecraft.client.renderer.entity.HumanoidMobRenderer: a mob renderer that also extracts the worn armour.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> extends MobRenderer<T, S, M> {
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		extractHumanoid(entity, state, partialTick);
	}

	public static void extractHumanoid(LivingEntity entity, HumanoidRenderState state, float partialTick) {
		// Copies only the chest slot; Minecraft's also extracts other slots and arm poses.
		state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
	}
}
