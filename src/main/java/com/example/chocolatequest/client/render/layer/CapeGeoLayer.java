/*
 * Draws the bone named bipedCape of a CQR entity's GeckoLib model with the texture given to the
 * constructor. It draws only when the frame's render state asks for the built-in cape, and uses a
 * cutout render type.
 */
package com.example.chocolatequest.client.render.layer;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.builtin.CustomBoneTextureGeoLayer;

import hu.belnevik.cqrepoured.forge.client.NativeCQRRenderState;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class CapeGeoLayer<T extends AbstractEntityCQR> extends CustomBoneTextureGeoLayer<T, Void, NativeCQRRenderState> {
    public CapeGeoLayer(GeoRenderer<T, Void, NativeCQRRenderState> renderer, Identifier texture) {
        super(renderer, "bipedCape", texture);
    }

    @Override
    public boolean shouldRenderBone(NativeCQRRenderState state) {
        return state.renderBuiltInCape;
    }

    @Override
    protected RenderType getRenderType(NativeCQRRenderState renderState, Identifier texture) {
        return RenderTypes.entityCutout(texture);
    }
}
