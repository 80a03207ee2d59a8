/*
 * Draws the cannon ball with ModelCannonBall, baked from the layer registered under
 * LAYER_LOCATION, and the cannon ball texture.
 */
package com.example.chocolatequest.client.render.entity.projectile;

import com.example.chocolatequest.client.model.entity.ModelCannonBall;
import com.example.chocolatequest.entity.projectile.ProjectileCannonBall;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/**
 * Cannon balls carry no state of their own beyond the common EntityRenderState, so the plain state
 * created here is all that submit needs.
 */
public class RenderProjectileCannonBall extends EntityRenderer<ProjectileCannonBall, EntityRenderState> {
    /**
     * ModelCannonBall.createBodyLayer has to be registered under this key before any renderer is
     * built, because the constructor bakes the layer by this key alone.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("cqrepoured", "cannon_ball"), "main");
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/cannon_ball.png");
    private final ModelCannonBall model;

    public RenderProjectileCannonBall(EntityRendererProvider.Context context) {
        super(context);
        // The mesh is baked once per renderer, and that one model then draws every cannon ball.
        this.model = new ModelCannonBall(context.bakeLayer(LAYER_LOCATION));
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    @Override
    public void submit(EntityRenderState state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
        // The cube is drawn at the state's light, with no overlay and colour -1 (untinted white);
        // the base renderer's own submissions follow the ball.
        nodes.submitModel(model, state, pose, model.renderType(TEXTURE), state.lightCoords, OverlayTexture.NO_OVERLAY, -1);
        super.submit(state, pose, nodes, camera);
    }
}
