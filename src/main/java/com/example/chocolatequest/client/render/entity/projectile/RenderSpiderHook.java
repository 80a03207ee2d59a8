/*
 * Draws the spider hook's web rope: the hookshot hook's rope with the web texture.
 */
package com.example.chocolatequest.client.render.entity.projectile;

import com.example.chocolatequest.entity.projectile.ProjectileSpiderHook;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderSpiderHook extends RenderHookShotHook<ProjectileSpiderHook> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/spider_hook.png");

    public RenderSpiderHook(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public Identifier getTextureLocation(ProjectileSpiderHook hook) {
        return TEXTURE;
    }
}
