// Stand-in for net.minecraft.client.renderer.entity.ParrotRenderer: the parrot as a plain living submission.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.parrot.*;

public class ParrotRenderer extends MobRenderer<Parrot, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
	public ParrotRenderer(EntityRendererProvider.Context context) { super(context, emptyModel(), 0.3F); }

	@Override public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
	/**
	 * Always the red-blue texture; Minecraft picks it by parrot variant.
	 */
	@Override public Identifier getTextureLocation(LivingEntityRenderState state) { return Identifier.withDefaultNamespace("textures/entity/parrot/parrot_red_blue.png"); }
}
