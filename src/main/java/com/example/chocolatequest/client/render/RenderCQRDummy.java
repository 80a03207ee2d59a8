/*
 * Renders dummy entities by passing a new ModelCQRDummyGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRDummyGeo;
import com.example.chocolatequest.entity.mob.CQDummyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRDummy extends RenderCQRBipedBaseGeo<CQDummyEntity> {

    public RenderCQRDummy(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRDummyGeo());

    }

}
