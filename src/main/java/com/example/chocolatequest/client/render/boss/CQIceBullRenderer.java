/*
 * Renders the ice bull boss from its own geo model with the same 1.3 enlargement as the ordinary
 * bull, leaving the shadow at its default.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.boss.CQIceBullModel;
import com.example.chocolatequest.entity.boss.CQIceBullEntity;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CQIceBullRenderer extends NativeGeoEntityRenderer<CQIceBullEntity> {

	public CQIceBullRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CQIceBullModel());
		// The same factor is passed for both scale arguments, which matches the plain bull's size.
		this.withScale(1.3F, 1.3F);
	}

}
