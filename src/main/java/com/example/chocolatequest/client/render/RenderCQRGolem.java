/*
 * Renders golem entities by passing a new ModelCQRGolemGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRGolemGeo;
import com.example.chocolatequest.entity.mob.CQGolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRGolem extends RenderCQRBipedBaseGeo<CQGolemEntity> {

    public RenderCQRGolem(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRGolemGeo());
    }
}
