/*
 * Draws a fired hook's rope: a thin quad from the hook to the eyes of whoever fired it, captured at
 * extraction and replayed at submit. A hook without an owner draws nothing. RenderSpiderHook only
 * swaps the texture.
 */
package com.example.chocolatequest.client.render.entity.projectile;

import com.example.chocolatequest.entity.projectile.ProjectileHookShotHook;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.belnevik.cqrepoured.forge.client.NativeGeometryCapture;
import hu.belnevik.cqrepoured.forge.client.NativeGeometryEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class RenderHookShotHook<T extends ProjectileHookShotHook> extends NativeGeometryEntityRenderer<T> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/hookshot_hook.png");

    public RenderHookShotHook(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void captureGeometry(T hook, float entityYaw, float partialTick, PoseStack pose, NativeGeometryCapture geometry, int light) {
        if (hook.getOwner() != null) {
            geometry.line(pose, RenderTypes.entityCutout(getTextureLocation(hook)), hook, hook.getOwner(), -1, light);
        }
    }

    @Override
    public Identifier getTextureLocation(T hook) {
        return TEXTURE;
    }
}
