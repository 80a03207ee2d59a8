/*
 * Renders the Specter Lord on the shared biped geo renderer, with the geo model named
 * "specter_lord".
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.client.render.RenderCQRBipedBaseGeo;
import com.example.chocolatequest.entity.boss.EntityCQRSpecterLord;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CQRSpecterLordRenderer extends RenderCQRBipedBaseGeo<EntityCQRSpecterLord> {
    public CQRSpecterLordRenderer(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("specter_lord"));
    }
}
