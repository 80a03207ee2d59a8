/*
 * Renders the slime armor item through the shared geo armor renderer, using its own armor model
 * and changing only the render type.
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.item.SlimeArmorItem;

import hu.belnevik.cqrepoured.forge.client.NativeGeoArmorRenderer;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class SlimeArmorRenderer extends NativeGeoArmorRenderer<SlimeArmorItem> {
    public SlimeArmorRenderer() {
        super(new SlimeArmorModel());
    }

    @Override
    public RenderType getRenderType(HumanoidRenderState renderState, Identifier texture) {
        // Translucent blends partially transparent texels with whatever lies behind them, unlike
        // cutout.
        return RenderTypes.entityTranslucent(texture);
    }
}
