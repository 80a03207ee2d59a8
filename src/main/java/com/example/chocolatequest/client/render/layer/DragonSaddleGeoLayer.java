/*
 * Draws the dragonSaddle bone of the dragon's GeckoLib model with the vanilla pig saddle texture,
 * only while the dragon is saddled. addRenderData copies the saddle flag into the render state,
 * and shouldRenderBone later reads that copy, so the choice rests on data captured for the frame.
 */
package com.example.chocolatequest.client.render.layer;

import com.example.chocolatequest.entity.boss.EntityCQRDragon;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.builtin.CustomBoneTextureGeoLayer;

import hu.belnevik.cqrepoured.forge.client.NativeCQRRenderState;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class DragonSaddleGeoLayer extends CustomBoneTextureGeoLayer<EntityCQRDragon, Void, NativeCQRRenderState> {
    public DragonSaddleGeoLayer(GeoRenderer<EntityCQRDragon, Void, NativeCQRRenderState> renderer) {
        super(renderer, "dragonSaddle", Identifier.withDefaultNamespace("textures/entity/equipment/pig_saddle/saddle.png"));
    }

    @Override
    public void addRenderData(EntityCQRDragon animatable, Void relatedObject, NativeCQRRenderState renderData, float partialTick) {
        // The flag is rewritten on every extraction, so a dragon that loses its saddle stops
        // showing it.
        renderData.saddled = animatable.isSaddled();
    }

    @Override
    public boolean shouldRenderBone(NativeCQRRenderState state) {
        return state.saddled;
    }

    @Override
    protected RenderType getRenderType(NativeCQRRenderState renderState, Identifier texture) {
        return RenderTypes.entityCutout(texture);
    }
}
