// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: the vertex sink custom geometry writes into.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	VertexConsumer setColor(int argb);
	VertexConsumer setUv(float u, float v);
	VertexConsumer setOverlay(int overlay);
	VertexConsumer setLight(int light);
	VertexConsumer setNormal(float x, float y, float z);

	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		Vector3f v = pose.pose().transformPosition(x, y, z, new Vector3f());
		return addVertex(v.x, v.y, v.z);
	}
}
