/*
 * Draws a laser beam, the Exterminator's hand laser or the Endermenace's: a thin translucent quad
 * from the laser entity to the eyes of its caster, captured at extraction and replayed at submit.
 * A laser without a caster draws nothing.
 */
package com.example.chocolatequest.client.render.entity;

import com.example.chocolatequest.entity.projectile.AbstractEntityLaser;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.belnevik.cqrepoured.forge.client.NativeGeometryCapture;
import hu.belnevik.cqrepoured.forge.client.NativeGeometryEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class RenderLaser<T extends AbstractEntityLaser> extends NativeGeometryEntityRenderer<T> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/laser.png");

    public RenderLaser(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void captureGeometry(T laser, float entityYaw, float partialTick, PoseStack pose, NativeGeometryCapture geometry, int light) {
        if (laser.caster != null) {
            // Red at three quarters opacity.
            geometry.line(pose, RenderTypes.entityTranslucent(TEXTURE), laser, laser.caster, 0xC0FF2020, light);
        }
    }

    @Override
    public Identifier getTextureLocation(T laser) {
        return TEXTURE;
    }
}
