/*
 * Renderer for the exterminator's field emitter sub-entities; it records no geometry and only
 * reports a texture.
 */
package com.example.chocolatequest.client.render.boss;

import com.example.chocolatequest.entity.boss.exterminator.SubEntityExterminatorFieldEmitter;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.belnevik.cqrepoured.forge.client.NativeGeometryCapture;
import hu.belnevik.cqrepoured.forge.client.NativeGeometryEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderExterminatorBackpackPart<T extends SubEntityExterminatorFieldEmitter> extends NativeGeometryEntityRenderer<T> {
    public RenderExterminatorBackpackPart(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    /**
     * The capture buffer is left untouched, so this part adds no geometry of its own.
     */
    @Override
    protected void captureGeometry(T entity, float entityYaw, float partialTicks, PoseStack matrixStack, NativeGeometryCapture buffer, int packedLight) {
    }

    @Override
    public Identifier getTextureLocation(T entity) {
        return Identifier.parse("textures/entity/enderman/enderman.png");
    }
}
