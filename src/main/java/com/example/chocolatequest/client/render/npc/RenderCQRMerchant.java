/*
 * Renders the merchant on the shared biped geo renderer, with the geo model named "merchant".
 */
package com.example.chocolatequest.client.render.npc;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.npc.EntityCQRMerchant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCQRMerchant extends RenderCQRBipedBaseGeo<EntityCQRMerchant> {
    public RenderCQRMerchant(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("merchant"));
    }
}
