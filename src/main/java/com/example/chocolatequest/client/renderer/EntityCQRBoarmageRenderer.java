/*
 * Renders the boarmage on the shared biped geo renderer, with the geo model named "boarmage".
 */
package com.example.chocolatequest.client.renderer;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRBoarmage;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntityCQRBoarmageRenderer extends RenderCQRBipedBaseGeo<EntityCQRBoarmage> {
    public EntityCQRBoarmageRenderer(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("boarmage"));
    }
}
