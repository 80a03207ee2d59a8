/*
 * Renders the walker king boss as a biped that reuses the ordinary walker's geo model, so the king
 * and the walker share geometry.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.ModelCQRWalkerGeo;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRWalkerKing;

import hu.belnevik.cqrepoured.forge.client.NativeGeoModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRWalkerKing extends RenderCQRBipedBaseGeo<EntityCQRWalkerKing> {

	public RenderCQRWalkerKing(EntityRendererProvider.Context renderManager) {
		// Casting to the raw model type lets the walker model go to a constructor that expects a
		// model for the king's entity type.
		super(renderManager, (NativeGeoModel) new ModelCQRWalkerGeo());
		// A factor of 1.0 keeps the model at its natural size.
		this.withScale(1.0F);
	}

}
