/*
 * Renders the monk on the shared biped geo renderer, with the geo model named "monk".
 */
package com.example.chocolatequest.client.render.npc;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.npc.EntityCQRMonk;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRMonk extends RenderCQRBipedBaseGeo<EntityCQRMonk> {
    public RenderCQRMonk(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("monk"));
    }
}
