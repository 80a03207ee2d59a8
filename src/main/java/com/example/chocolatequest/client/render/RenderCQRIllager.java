/*
 * Renders illager entities by passing a new ModelCQRIllagerGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRIllagerGeo;
import com.example.chocolatequest.entity.mob.CQIllagerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRIllager extends RenderCQRBipedBaseGeo<CQIllagerEntity> {
    public RenderCQRIllager(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRIllagerGeo());
    }
}
