// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: the boxes of one part (their geometry is not kept: nothing draws pixels).
package net.minecraft.client.model.geom.builders;

public final class CubeListBuilder {
	public static CubeListBuilder create() { return new CubeListBuilder(); }
	public CubeListBuilder texOffs(int u, int v) { return this; }
	public CubeListBuilder mirror() { return this; }
	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return this; }
	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation grow) { return this; }
}
