/*
 * Renders the turtle armor item through the shared geo armor renderer, using its own armor model
 * and changing only the render type.
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.item.TurtleArmorItem;

import hu.belnevik.cqrepoured.forge.client.NativeGeoArmorRenderer;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class TurtleArmorRenderer extends NativeGeoArmorRenderer<TurtleArmorItem> {
    public TurtleArmorRenderer() {
        super(new TurtleArmorModel());
    }

    @Override
    public RenderType getRenderType(HumanoidRenderState renderState, Identifier texture) {
        // Cutout treats each texel as fully opaque or fully absent, with no partial alpha
        // blending.
        return RenderTypes.entityCutout(texture);
    }
}
