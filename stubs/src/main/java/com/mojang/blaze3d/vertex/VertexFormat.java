// Stand-in for com.mojang.blaze3d.vertex.VertexFormat: only its primitive modes.
package com.mojang.blaze3d.vertex;

public final class VertexFormat {
	public enum Mode { LINES, TRIANGLES, QUADS }

	private VertexFormat() {}
}
