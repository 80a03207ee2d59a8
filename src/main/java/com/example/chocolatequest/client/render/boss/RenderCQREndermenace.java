/*
 * Renders the Endermenace boss directly from its geo model, enlarged by a factor of 1.38, with a
 * shadow widened to 1.45 blocks to match its size.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.ModelCQREndermenaceGeo;
import com.example.chocolatequest.entity.boss.EntityCQREndermenace;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Uses the plain geo entity renderer rather than the biped base renderer, so none of the biped
 * handling applies.
 */
public class RenderCQREndermenace extends NativeGeoEntityRenderer<EntityCQREndermenace> {
	
	public RenderCQREndermenace(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQREndermenaceGeo());
		this.withScale(1.38F);
		this.shadowRadius = 1.45F;
	}

}
