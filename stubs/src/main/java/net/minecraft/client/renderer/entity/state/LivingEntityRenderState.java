// Stand-in for net.minecraft.client.renderer.entity.state.LivingEntityRenderState: rotations, walk cycle and scale of a living entity.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
	public float bodyRot, yRot, xRot, walkAnimationPos, walkAnimationSpeed, scale = 1.0F;
}
