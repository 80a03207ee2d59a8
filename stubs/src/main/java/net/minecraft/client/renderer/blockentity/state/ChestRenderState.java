// Stand-in for net.minecraft.client.renderer.blockentity.state.ChestRenderState: a block state plus the lid opening.
package net.minecraft.client.renderer.blockentity.state;

public class ChestRenderState extends BlockEntityRenderState {
	public float open;
}
