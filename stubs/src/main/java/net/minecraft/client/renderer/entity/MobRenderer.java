// Stand-in for net.minecraft.client.renderer.entity.MobRenderer: the living renderer of mobs.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends LivingEntityRenderer<T, S, M> {
	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }

	protected static EntityModel<LivingEntityRenderState> emptyModel() { return new EntityModel<>(new ModelPart(Map.of())) {}; }
}
