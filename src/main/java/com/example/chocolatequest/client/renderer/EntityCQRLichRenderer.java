/*
 * Renders the lich on the shared biped geo renderer, with the geo model named "lich".
 */
package com.example.chocolatequest.client.renderer;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRLich;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntityCQRLichRenderer extends RenderCQRBipedBaseGeo<EntityCQRLich> {
    public EntityCQRLichRenderer(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("lich"));
    }
}
