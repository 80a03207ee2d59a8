/*
 * Renders the bull boss directly from its geo model, scaled up by thirty percent and keeping the
 * default shadow radius.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.boss.CQBullModel;
import com.example.chocolatequest.entity.boss.CQBullEntity;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CQBullRenderer extends NativeGeoEntityRenderer<CQBullEntity> {

	public CQBullRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CQBullModel());
		// The same factor of 1.3 is passed for both scale arguments, so the model grows evenly.
		this.withScale(1.3F, 1.3F);
	}

}
