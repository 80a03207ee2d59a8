/*
 * The shared renderer of the three giant silverfish mounts: a silverfish-shaped body (a long low
 * segment with a head in front) baked once per renderer, drawn with the texture each subclass
 * chooses in getTextureLocation.
 */
package com.example.chocolatequest.client.render.entity.mounts;

import com.example.chocolatequest.entity.mount.EntityGiantSilverfishNormal;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class AbstractRenderGiantSilverfish<T extends EntityGiantSilverfishNormal>
        extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {

    protected AbstractRenderGiantSilverfish(EntityRendererProvider.Context managerIn) {
        super(managerIn, new EntityModel<>(body()) {}, 0.9F);
    }

    private static ModelPart body() {
        MeshDefinition mesh = new MeshDefinition();
        // Model units, feet at y 24: the body is 6 wide, 4 high and 14 long, the head 4x3x3 in front.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 20.0F, -5.0F, 6.0F, 4.0F, 14.0F), PartPose.ZERO);
        mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 18).addBox(-2.0F, 21.0F, -8.0F, 4.0F, 3.0F, 3.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32).bakeRoot();
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }
}
