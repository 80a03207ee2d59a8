// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: the packed "no overlay" coordinates.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
	public static final int NO_OVERLAY = 10 << 16;

	private OverlayTexture() {}
}
