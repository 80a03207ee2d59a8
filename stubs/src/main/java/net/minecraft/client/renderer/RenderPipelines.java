// Stand-in for net.minecraft.client.renderer.RenderPipelines: the GUI pipelines the code names.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.*;

public final class RenderPipelines {
	public static final RenderPipeline GUI = new RenderPipeline("minecraft:pipeline/gui");
	public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("minecraft:pipeline/gui_textured");

	private RenderPipelines() {}
}
