/*
 * Draws the specter mob with the player-shaped humanoid model. During state extraction it picks
 * one of several numbered textures for each entity, then draws that texture translucent.
 * extractRenderState must fill in the texture before getTextureLocation or getRenderType read it
 * from the state.
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.entity.mob.CQSpecterEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public final class CQSpecterRenderer extends HumanoidMobRenderer<CQSpecterEntity, CQSpecterRenderer.State, HumanoidModel<CQSpecterRenderer.State>> {
    public static final class State extends HumanoidRenderState {
        /**
         * Set once per frame by extractRenderState and read by both texture and render-type
         * lookups.
         */
        Identifier texture;
    }

    public CQSpecterRenderer(EntityRendererProvider.Context ctx) {
        // Bakes the standard player model layer, and 0.5F is the shadow radius.
        super(ctx, new HumanoidModel<>(ctx.bakeLayer(ModelLayers.PLAYER)), 0.5F);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(CQSpecterEntity entity, State state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Wraps the entity's index into the texture count, so index 5 with count 3 gives variant
        // 2. Math.max turns a zero count into 1, which avoids a division by zero and yields
        // variant 0.
        int variant = entity.getTextureIndex() % Math.max(1, entity.getTextureCount());
        state.texture = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/mob/spectre_" + variant + ".png");
    }

    @Override
    public Identifier getTextureLocation(State state) {
        return state.texture;
    }

    @Override
    protected RenderType getRenderType(State state, boolean invisibleToClient, boolean forceRender, boolean glowing) {
        // Always translucent from the texture chosen during extraction, whatever the invisibility,
        // force-render or glowing flags say.
        return RenderTypes.entityTranslucent(state.texture);
    }
}
