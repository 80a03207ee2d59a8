// Stand-in for net.minecraft.client.renderer.GameRenderer: owns the main render target (a size only).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.*;

public class GameRenderer {
	private final RenderTarget mainRenderTarget;

	public GameRenderer(int width, int height) { mainRenderTarget = new RenderTarget(width, height); }

	public RenderTarget mainRenderTarget() { return mainRenderTarget; }
}
