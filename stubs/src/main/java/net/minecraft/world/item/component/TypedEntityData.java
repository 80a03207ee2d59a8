// Stand-in for net.minecraft.world.item.component.TypedEntityData: a type (e.g. an entity type) with its saved data.
package net.minecraft.world.item.component;

import net.minecraft.nbt.*;

public final class TypedEntityData<T> {
	private final T type;
	private final CompoundTag tag;

	private TypedEntityData(T type, CompoundTag tag) { this.type = type; this.tag = tag; }
	public static <T> TypedEntityData<T> of(T type, CompoundTag tag) { return new TypedEntityData<>(type, tag.copy()); }
	public T type() { return type; }
	@Override public boolean equals(Object o) { return o instanceof TypedEntityData<?> d && type == d.type && tag.equals(d.tag); }
	@Override public int hashCode() { return tag.hashCode(); }
}
