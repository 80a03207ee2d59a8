/*
 * Renders the nexus core block entity on the client by passing a new NexusCoreModel to
 * NativeGeoBlockRenderer. It adds no drawing logic beyond choosing that model.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.block.entity.NexusCoreBlockEntity;
import com.example.chocolatequest.client.model.NexusCoreModel;

import hu.belnevik.cqrepoured.forge.client.NativeGeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class NexusCoreRenderer extends NativeGeoBlockRenderer<NexusCoreBlockEntity> {

    public NexusCoreRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new NexusCoreModel());
    }

}
