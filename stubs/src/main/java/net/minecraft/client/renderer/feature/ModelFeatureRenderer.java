// Stand-in for net.minecraft.client.renderer.feature.ModelFeatureRenderer: only its crumbling overlay type.
package net.minecraft.client.renderer.feature;

import net.minecraft.core.*;

public final class ModelFeatureRenderer {
	public record CrumblingOverlay(int progress, BlockPos pos) {}

	private ModelFeatureRenderer() {}
}
