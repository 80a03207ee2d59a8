package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.ModelCQRMandrilGeo;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRMonking;

import hu.belnevik.cqrepoured.forge.client.NativeGeoModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders the Monking boss as a biped using the mandril geo model, scaled to two and a half times
 * its size.
 */
public class RenderCQRMonking extends RenderCQRBipedBaseGeo<EntityCQRMonking> {

	public RenderCQRMonking(EntityRendererProvider.Context renderManager) {
		// Casting to the raw model type lets the mandril model go to a constructor that expects a
		// model for this entity type.
		super(renderManager, (NativeGeoModel) new ModelCQRMandrilGeo());
		this.withScale(2.5F);
	}

}
