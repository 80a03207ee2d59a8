// Stand-in for net.minecraftforge.entity.PartEntity: a hitbox entity belonging to a multipart parent (indexed by the level, not added to it).
package net.minecraftforge.entity;

import net.minecraft.world.entity.*;

public abstract class PartEntity<T extends Entity> extends Entity {
	private final T parent;

	public PartEntity(T parent) {
		super(parent.getType(), parent.level());
		this.parent = parent;
	}

	public T getParent() { return parent; }
}
