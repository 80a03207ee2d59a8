// Stand-in for net.minecraft.client.renderer.entity.SlimeRenderer: the slime as a plain living submission.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.cubemob.*;

public class SlimeRenderer extends MobRenderer<Slime, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
	/**
	 * No outer layer or size-based scaling, unlike Minecraft.
	 */
	public SlimeRenderer(EntityRendererProvider.Context context) { super(context, emptyModel(), 0.25F); }

	@Override public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
	@Override public Identifier getTextureLocation(LivingEntityRenderState state) { return Identifier.withDefaultNamespace("textures/entity/slime/slime.png"); }
}
