/*
 * Renders NPC entities by passing a new ModelCQRNPCGeo to the shared RenderCQRBipedBaseGeo base.
 * It has no overrides, so behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRNPCGeo;
import com.example.chocolatequest.entity.mob.CQNPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRNPC extends RenderCQRBipedBaseGeo<CQNPCEntity> {

    public RenderCQRNPC(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRNPCGeo());
    }
}
