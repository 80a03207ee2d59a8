/*
 * Renders the giant tortoise boss from its geo model at its natural size; the only change from the
 * defaults is a shadow widened to one and a half blocks.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.ModelCQRGiantTortoiseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRGiantTortoise;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRGiantTortoise extends NativeGeoEntityRenderer<EntityCQRGiantTortoise> {
	
	public RenderCQRGiantTortoise(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRGiantTortoiseGeo());
		this.shadowRadius = 1.5F;
	}
	
}
