/*
 * Renders the force field nexus block entity on the client by passing a new ForceFieldNexusModel
 * to NativeGeoBlockRenderer. It adds no drawing of its own, so all behavior comes from that
 * superclass and model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.block.entity.ForceFieldNexusBlockEntity;
import com.example.chocolatequest.client.model.ForceFieldNexusModel;

import hu.belnevik.cqrepoured.forge.client.NativeGeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ForceFieldNexusRenderer extends NativeGeoBlockRenderer<ForceFieldNexusBlockEntity> {

    public ForceFieldNexusRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new ForceFieldNexusModel());
    }

}
