/*
 * Renders the pirate captain boss with the same biped geo renderer as the ordinary mobs, supplying
 * only its own geo model, with no scaling or shadow change.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRPirateCaptainGeo;
import com.example.chocolatequest.entity.boss.PirateCaptainEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRPirateCaptain extends RenderCQRBipedBaseGeo<PirateCaptainEntity> {

	public RenderCQRPirateCaptain(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ModelCQRPirateCaptainGeo());
	}

}
