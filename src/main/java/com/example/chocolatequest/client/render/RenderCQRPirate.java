/*
 * Renders the pirate mob with the shared biped geo renderer; the only thing this class adds is the
 * pirate's own geo model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRPirateGeo;
import com.example.chocolatequest.entity.mob.CQPirateEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRPirate extends RenderCQRBipedBaseGeo<CQPirateEntity> {

	public RenderCQRPirate(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRPirateGeo());
	}

}
