// Stand-in for net.minecraft.world.entity.EntityDimensions: an entity's width, height and eye height, and the box they make.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

/**
 * No fixed flag here, so scale always multiplies, unlike Minecraft for fixed sizes.
 */
public record EntityDimensions(float width, float height, float eyeHeight) {
	public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85F); }
	public EntityDimensions withEyeHeight(float eye) { return new EntityDimensions(width, height, eye); }
	public EntityDimensions scale(float factor) { return new EntityDimensions(width * factor, height * factor, eyeHeight * factor); }
	public AABB makeBoundingBox(double x, double y, double z) { double r = width / 2.0; return new AABB(x - r, y, z - r, x + r, y + height, z + r); }
	public AABB makeBoundingBox(Vec3 pos) { return makeBoundingBox(pos.x, pos.y, pos.z); }
}
