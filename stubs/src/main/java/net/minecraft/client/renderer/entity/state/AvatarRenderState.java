// Stand-in for net.minecraft.client.renderer.entity.state.AvatarRenderState: a player-like humanoid state with cape motion.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends HumanoidRenderState {
	public boolean showCape;
	public float capeFlap, capeLean, capeLean2;
}
