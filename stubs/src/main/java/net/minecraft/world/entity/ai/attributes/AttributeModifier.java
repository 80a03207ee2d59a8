// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeModifier: an id, an amount and how it combines with the base.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public record AttributeModifier(Identifier id, double amount, Operation operation) {
	public boolean is(Identifier other) { return id.equals(other); }

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", id.toString());
		tag.putDouble("amount", amount);
		tag.putString("operation", operation.getSerializedName());
		return tag;
	}
	public static AttributeModifier load(CompoundTag tag) {
		return new AttributeModifier(Identifier.parse(tag.getStringOr("id", "minecraft:unnamed")), tag.getDoubleOr("amount", 0), Operation.byName(tag.getStringOr("operation", "add_value")));
	}

	public enum Operation {
		ADD_VALUE("add_value"), ADD_MULTIPLIED_BASE("add_multiplied_base"), ADD_MULTIPLIED_TOTAL("add_multiplied_total");

		private final String name;
		Operation(String name) { this.name = name; }
		public String getSerializedName() { return name; }
		public int id() { return ordinal(); }
		public static Operation byName(String name) {
			for (Operation o : values()) if (o.name.equals(name)) return o;
			return ADD_VALUE;
		}
	}
}
