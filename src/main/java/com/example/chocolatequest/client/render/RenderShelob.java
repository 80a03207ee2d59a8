/*
 * Renders the Shelob boss directly from its geo model, enlarged by half and given a one-block
 * shadow, without the biped base renderer.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelShelob;
import com.example.chocolatequest.entity.boss.ShelobEntity;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderShelob extends NativeGeoEntityRenderer<ShelobEntity> {

	public RenderShelob(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelShelob());
		this.shadowRadius = 1.0F;
		// The same factor of 1.5 is passed for both scale arguments, so the model grows evenly.
		this.withScale(1.5F, 1.5F);
	}

}
