/*
 * Renders mandril entities by passing a new ModelCQRMandrilGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRMandrilGeo;
import com.example.chocolatequest.entity.mob.CQMandrilEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRMandril extends RenderCQRBipedBaseGeo<CQMandrilEntity> {

    public RenderCQRMandril(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRMandrilGeo());
    }
}
