/*
 * Renders gremlins with ModelCQRGremlinGeo on the shared biped base and attaches a cape layer. It
 * also overrides one base-class hook so that only shaman gremlins report a built-in cape.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.client.model.ModelCQRGremlinGeo;
import com.example.chocolatequest.client.render.layer.CapeGeoLayer;
import com.example.chocolatequest.entity.boss.EntityCQRGremlinShaman;
import com.example.chocolatequest.entity.mob.CQGremlinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderCQRGremlin extends RenderCQRBipedBaseGeo<CQGremlinEntity> {

    public RenderCQRGremlin(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ModelCQRGremlinGeo());
        // The cape layer is added once, in the constructor, for every gremlin this renderer draws,
        // and its texture comes from the "cqrepoured" namespace.
        addRenderLayer(new CapeGeoLayer<>(this, Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/cape/cape_goblinshaman.png")));
    }

    @Override
    protected boolean shouldRenderBuiltInCape(CQGremlinEntity entity) {
        // Returns true only for EntityCQRGremlinShaman instances and false for all other gremlins.
        return entity instanceof EntityCQRGremlinShaman;
    }
}
