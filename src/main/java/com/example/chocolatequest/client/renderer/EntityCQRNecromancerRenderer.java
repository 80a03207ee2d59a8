/*
 * Renders the necromancer on the shared biped geo renderer, with the geo model named "necromancer".
 */
package com.example.chocolatequest.client.renderer;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRNecromancer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntityCQRNecromancerRenderer extends RenderCQRBipedBaseGeo<EntityCQRNecromancer> {
    public EntityCQRNecromancerRenderer(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("necromancer"));
    }
}
