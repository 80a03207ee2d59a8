/*
 * Renders minotaur entities by passing a new ModelCQRMinotaurGeo to the shared
 * RenderCQRBipedBaseGeo base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRMinotaurGeo;
import com.example.chocolatequest.entity.mob.CQMinotaurEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRMinotaur extends RenderCQRBipedBaseGeo<CQMinotaurEntity> {

    public RenderCQRMinotaur(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRMinotaurGeo());
    }
}
