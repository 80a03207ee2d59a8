/*
 * Renders the shulker golem boss directly from its geo model, scaled up by a factor of 1.22, with
 * a shadow widened to 2.15 blocks.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.ModelCQRShulkerGolem;
import com.example.chocolatequest.entity.boss.EntityCQRShulkerGolem;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRShulkerGolem extends NativeGeoEntityRenderer<EntityCQRShulkerGolem> {
	
	public RenderCQRShulkerGolem(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRShulkerGolem());
		// The scale factor and the shadow radius are set independently of each other, so changing
		// one does not adjust the other.
		this.withScale(1.22F);
		this.shadowRadius = 2.15F;
	}
	
}
