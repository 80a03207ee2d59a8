/*
 * Renders the dragon boss straight from its geo model, shrunk slightly to 0.96 of its size, with a
 * wide shadow and an extra render layer for the saddle.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.entity.boss.GreenDragonModel;
import com.example.chocolatequest.client.render.layer.DragonSaddleGeoLayer;
import com.example.chocolatequest.entity.boss.EntityCQRDragon;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRDragon extends NativeGeoEntityRenderer<EntityCQRDragon> {

	public RenderCQRDragon(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GreenDragonModel());
		// The shadow radius is measured in blocks, so 2.75 spreads the shadow across the dragon's
		// large body.
		this.shadowRadius = 2.75F;
		this.withScale(0.96F);
		
		// The saddle layer is given this renderer as its parent so the layer can reach it.
		this.addRenderLayer(new DragonSaddleGeoLayer(this));
	}

}
