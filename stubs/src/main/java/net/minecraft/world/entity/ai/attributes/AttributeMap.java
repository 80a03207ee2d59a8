// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute instances, created on first
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		AttributeInstance i = attributes.get(attribute);
		if (i == null && supplier != null && (i = supplier.createInstance(attribute)) != null) attributes.put(attribute, i);
		return i;
	}
	public boolean hasAttribute(Holder<Attribute> attribute) { return attributes.containsKey(attribute) || supplier != null && supplier.hasAttribute(attribute); }
	/**
	 * An attribute this entity lacks gives its default here; vanilla falls back to the supplier,
	 * which throws.
	 */
	public double getValue(Holder<Attribute> attribute) { AttributeInstance i = getInstance(attribute); return i != null ? i.getValue() : attribute.value().getDefaultValue(); }
	public double getBaseValue(Holder<Attribute> attribute) { AttributeInstance i = getInstance(attribute); return i != null ? i.getBaseValue() : attribute.value().getDefaultValue(); }

	public ListTag save() {
		ListTag list = new ListTag();
		attributes.values().forEach(i -> list.add(i.save()));
		return list;
	}
	public void load(ListTag list) {
		for (int n = 0; n < list.size(); n++) {
			var tag = list.getCompoundOrEmpty(n);
			Identifier id = Identifier.tryParse(tag.getStringOr("id", ""));
			var holder = id == null ? null : BuiltInRegistries.ATTRIBUTE.get(id).orElse(null);
			AttributeInstance i = holder == null ? null : getInstance(holder);
			if (i != null) i.load(tag);
		}
	}
}
