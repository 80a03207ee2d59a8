/*
 * Renders the triton mob with the shared biped geo renderer; the only thing this class adds is the
 * triton's own geo model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRTritonGeo;
import com.example.chocolatequest.entity.mob.CQTritonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRTriton extends RenderCQRBipedBaseGeo<CQTritonEntity> {

	public RenderCQRTriton(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRTritonGeo());
	}

}
