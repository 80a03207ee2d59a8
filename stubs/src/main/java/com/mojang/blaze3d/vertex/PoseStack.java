// Stand-in for com.mojang.blaze3d.vertex.PoseStack: a real stack of JOML pose and normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f(), new Matrix3f())));

	public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
	public void popPose() { poses.removeLast(); }
	public Pose last() { return poses.getLast(); }
	public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
	public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
	/**
	 * Scales normals by the reciprocals even for a uniform scale and never renormalizes them,
	 * unlike the game's PoseStack.
	 */
	public void scale(float x, float y, float z) { last().pose.scale(x, y, z); last().normal.scale(1 / x, 1 / y, 1 / z); }
	public void rotate(Quaternionf rotation) { last().pose.rotate(rotation); last().normal.rotate(rotation); }

	public record Pose(Matrix4f pose, Matrix3f normal) {}
}
