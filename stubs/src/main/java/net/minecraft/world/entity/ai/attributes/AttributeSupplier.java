// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier: the default attribute instances of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, AttributeInstance> instances;

	/**
	 * Vanilla freezes the default instances once built, so changing them throws; here they stay
	 * mutable and only the map is copied.
	 */
	AttributeSupplier(Map<Holder<Attribute>, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }
	public static Builder builder() { return new Builder(); }

	private AttributeInstance instance(Holder<Attribute> attribute) {
		AttributeInstance i = instances.get(attribute);
		if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return i;
	}
	public double getValue(Holder<Attribute> attribute) { return instance(attribute).getValue(); }
	public double getBaseValue(Holder<Attribute> attribute) { return instance(attribute).getBaseValue(); }
	public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute); }
	public AttributeInstance createInstance(Holder<Attribute> attribute) {
		AttributeInstance own = instances.get(attribute);
		if (own == null) return null;
		AttributeInstance copy = new AttributeInstance(attribute);
		copy.replaceFrom(own);
		return copy;
	}

	public static class Builder {
		private final Map<Holder<Attribute>, AttributeInstance> builder = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
		public Builder add(Holder<Attribute> attribute, double value) {
			AttributeInstance i = builder.computeIfAbsent(attribute, AttributeInstance::new);
			i.setBaseValue(value);
			return this;
		}
		public boolean hasAttribute(Holder<Attribute> attribute) { return builder.containsKey(attribute); }
		public AttributeSupplier build() { return new AttributeSupplier(builder); }
	}
}
