// Stand-in for net.minecraft.client.renderer.rendertype.RenderTypes: factories of the vanilla render types the code names.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.vertex.VertexFormat.*;
import net.minecraft.resources.*;

public final class RenderTypes {
	private static final RenderType LIGHTNING = new RenderType("lightning", null, Mode.QUADS);

	public static RenderType lightning() { return LIGHTNING; }
	/**
	 * Each call builds a new record, whereas the game caches one render type per texture.
	 */
	public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture, Mode.QUADS); }
	public static RenderType entityCutoutNoCull(Identifier texture) { return new RenderType("entity_cutout_no_cull", texture, Mode.QUADS); }
	public static RenderType entityTranslucent(Identifier texture) { return new RenderType("entity_translucent", texture, Mode.QUADS); }

	private RenderTypes() {}
}
