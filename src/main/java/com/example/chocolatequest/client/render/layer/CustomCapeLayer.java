/*
 * Draws a custom cape behind avatars as an extra render layer. The constructor bakes one cloak
 * part on a 64 by 64 texture a single time, and submit reuses that part every frame. The cape
 * texture comes from the render state, read through NativeCapeState. Nothing is drawn when that
 * texture is null, the avatar is invisible, or capes are hidden.
 */
package com.example.chocolatequest.client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.belnevik.cqrepoured.forge.client.NativeCapeState;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public final class CustomCapeLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    private final ModelPart cloak;

    public CustomCapeLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent) {
        super(parent);
        MeshDefinition mesh = new MeshDefinition();
        // The box spans x from -5 to 5 and y from 0 to 16, and is one unit deep, starting at the
        // part origin.
        mesh.getRoot().addOrReplaceChild("cloak", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 0.0F, -1.0F, 10.0F, 16.0F, 1.0F), PartPose.ZERO);
        this.cloak = LayerDefinition.create(mesh, 64, 64).bakeRoot().getChild("cloak");
    }

    @Override
    public void submit(final PoseStack pose, final SubmitNodeCollector submitNodeCollector, final int lightCoords, final AvatarRenderState renderState, final float yRot, final float xRot) {
        // The cast assumes every avatar state that reaches this layer also implements
        // NativeCapeState; any other state throws a ClassCastException.
        NativeCapeState capeState = (NativeCapeState) renderState;
        Identifier capeTexture = capeState.cqCape();
        if (capeTexture != null && !renderState.isInvisible && renderState.showCape) {
            pose.pushPose();
            try {
                // The cape sits farther back (0.2 instead of 0.125) when chest equipment is
                // present.
                pose.translate(0.0F, 0.0F, renderState.chestEquipment.isEmpty() ? 0.125F : 0.2F);
                // The backward tilt is a 6 degree base plus half the lean plus the full flap. For
                // example, a lean of 10 and a flap of 4 give 15 degrees.
                pose.rotate(Axis.XP.rotationDegrees(6.0F + renderState.capeLean / 2.0F + renderState.capeFlap));
                pose.rotate(Axis.ZP.rotationDegrees(renderState.capeLean2 / 2.0F));
                pose.rotate(Axis.YP.rotationDegrees(180.0F - renderState.capeLean2 / 2.0F));
                submitNodeCollector.order(0).submitModelPart(this.cloak, pose, RenderTypes.entityCutout(capeTexture), lightCoords, OverlayTexture.NO_OVERLAY, null);
            } finally {
                pose.popPose();
            }
        }
    }
}
