// Stand-in for net.minecraft.commands.arguments.EntityAnchorArgument: only the Anchor enum (feet or eyes of an entity).
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class EntityAnchorArgument {
	private EntityAnchorArgument() {}

	public enum Anchor {
		FEET, EYES;

		public Vec3 apply(Entity entity) { return this == EYES ? new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()) : entity.position(); }
	}
}
