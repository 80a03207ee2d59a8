/*
 * Renders the walker mob with the shared biped geo renderer; the only thing this class adds is the
 * walker's own geo model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRWalkerGeo;
import com.example.chocolatequest.entity.mob.CQWalkerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRWalker extends RenderCQRBipedBaseGeo<CQWalkerEntity> {

	public RenderCQRWalker(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRWalkerGeo());
	}

}
