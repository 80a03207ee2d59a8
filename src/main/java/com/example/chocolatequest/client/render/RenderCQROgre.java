/*
 * Renders the ogre mob with the shared biped geo renderer; the only thing this class adds is the
 * ogre's own geo model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQROgreGeo;
import com.example.chocolatequest.entity.mob.CQOgreEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQROgre extends RenderCQRBipedBaseGeo<CQOgreEntity> {

	public RenderCQROgre(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQROgreGeo());
	}

}
