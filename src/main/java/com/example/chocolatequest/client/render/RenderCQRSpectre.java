/*
 * Draws the specter as a see-through biped: the shared biped geo renderer does the drawing, while
 * the colour and render type overridden below work together to make the model half transparent.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRSpectreGeo;
import com.example.chocolatequest.entity.mob.CQSpecterEntity;

import hu.belnevik.cqrepoured.forge.client.NativeCQRRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class RenderCQRSpectre extends RenderCQRBipedBaseGeo<CQSpecterEntity> {

	public RenderCQRSpectre(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRSpectreGeo());
	}
	
	/**
	 * Packed ARGB: alpha 0x80 is 128 of 255 and red, green and blue are full, so the texture keeps
	 * its colours at about half opacity.
	 */
	@Override
	public int getRenderColor(CQSpecterEntity animatable, Void relatedObject, float partialTick) {
		return 0x80FFFFFF;
	}
	
	/**
	 * A translucent entity type is needed for the alpha from the colour above to blend with what
	 * lies behind the model.
	 */
	@Override
	public RenderType getRenderType(NativeCQRRenderState entity, Identifier texture) {
		return RenderTypes.entityTranslucent(texture);
	}

}
