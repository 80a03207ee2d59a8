/*
 * Supplies the renderer for the normal giant silverfish mount. All model and render setup comes
 * from AbstractRenderGiantSilverfish, and this class only chooses the texture.
 */
package com.example.chocolatequest.client.render.entity.mounts;

import com.example.chocolatequest.entity.mount.EntityGiantSilverfishNormal;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class RenderGiantSilverfishNormal extends AbstractRenderGiantSilverfish<EntityGiantSilverfishNormal> {

    public RenderGiantSilverfishNormal(EntityRendererProvider.Context managerIn) {
        super(managerIn);
    }

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/mounts/giant_silverfish.png");

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState entity) {
        return TEXTURE;
    }

}
