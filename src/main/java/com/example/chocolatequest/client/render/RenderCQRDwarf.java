/*
 * Renders dwarf entities by passing a new ModelCQRDwarfGeo to the shared RenderCQRBipedBaseGeo
 * base. It has no overrides, so all behavior is inherited.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRDwarfGeo;
import com.example.chocolatequest.entity.mob.CQDwarfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRDwarf extends RenderCQRBipedBaseGeo<CQDwarfEntity> {

    public RenderCQRDwarf(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRDwarfGeo());
    }

}
