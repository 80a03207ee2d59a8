// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: one attribute of an entity: base value,
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Map<Identifier, AttributeModifier> permanent = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute) { this.attribute = attribute; this.baseValue = attribute.value().getDefaultValue(); }
	public Holder<Attribute> getAttribute() { return attribute; }
	public double getBaseValue() { return baseValue; }
	public void setBaseValue(double value) { baseValue = value; }
	public Collection<AttributeModifier> getModifiers() { return List.copyOf(modifiers.values()); }
	/**
	 * Vanilla throws when a modifier with the same id is already applied; these methods overwrite
	 * it silently.
	 */
	public void addTransientModifier(AttributeModifier m) { permanent.remove(m.id()); modifiers.put(m.id(), m); }
	public void addPermanentModifier(AttributeModifier m) { modifiers.put(m.id(), m); permanent.put(m.id(), m); }
	public boolean removeModifier(Identifier id) { permanent.remove(id); return modifiers.remove(id) != null; }

	public double getValue() {
		double base = baseValue;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
		double value = base;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
		return attribute.value().sanitizeValue(value);
	}

	public void replaceFrom(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear(); permanent.clear();
		modifiers.putAll(other.modifiers); permanent.putAll(other.permanent);
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", attribute.getRegisteredName());
		tag.putDouble("base", baseValue);
		if (!permanent.isEmpty()) {
			ListTag list = new ListTag();
			permanent.values().forEach(m -> list.add(m.save()));
			tag.put("modifiers", list);
		}
		return tag;
	}
	public void load(CompoundTag tag) {
		baseValue = tag.getDoubleOr("base", baseValue);
		ListTag list = tag.getListOrEmpty("modifiers");
		for (int i = 0; i < list.size(); i++) addPermanentModifier(AttributeModifier.load(list.getCompoundOrEmpty(i)));
	}
}
