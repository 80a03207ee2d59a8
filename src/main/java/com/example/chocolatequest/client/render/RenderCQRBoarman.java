/*
 * Renders boarman entities by passing a new ModelCQRBoarmanGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRBoarmanGeo;
import com.example.chocolatequest.entity.mob.CQBoarmanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRBoarman extends RenderCQRBipedBaseGeo<CQBoarmanEntity> {

    public RenderCQRBoarman(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRBoarmanGeo());
    }
}
