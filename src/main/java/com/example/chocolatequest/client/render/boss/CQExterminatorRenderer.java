/*
 * Renders the Exterminator boss straight from its geo model ("exterminator"); its hitbox parts are
 * separate part entities and draw nothing of their own.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;

import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CQExterminatorRenderer extends NativeGeoEntityRenderer<EntityCQRExterminator> {
    public CQExterminatorRenderer(EntityRendererProvider.Context context) {
        super(context, new CQRGeoModel<>("exterminator"));
    }
}
