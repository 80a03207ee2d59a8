/*
 * Renders the orc mob with the shared biped geo renderer; the only thing this class adds is the
 * orc's own geo model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQROrcGeo;
import com.example.chocolatequest.entity.mob.CQOrcEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQROrc extends RenderCQRBipedBaseGeo<CQOrcEntity> {

	public RenderCQROrc(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQROrcGeo());
	}

}
