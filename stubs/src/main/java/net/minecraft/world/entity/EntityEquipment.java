// Stand-in for net.minecraft.world.entity.EntityEquipment: the stacks an entity wears, by slot (saved as {slot name: stack}).
package net.minecraft.world.entity;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.world.item.*;

public class EntityEquipment {
	public static final Codec<EntityEquipment> CODEC = Codec.unboundedMap(Codec.STRING, ItemStack.CODEC).xmap(EntityEquipment::fromSaved, EntityEquipment::toSaved);
	private final EnumMap<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

	public EntityEquipment() {}
	private static EntityEquipment fromSaved(Map<String, ItemStack> saved) {
		EntityEquipment e = new EntityEquipment();
		for (EquipmentSlot s : EquipmentSlot.values()) { ItemStack stack = saved.get(s.getName()); if (stack != null) e.set(s, stack); }
		return e;
	}
	private Map<String, ItemStack> toSaved() {
		Map<String, ItemStack> out = new LinkedHashMap<>();
		items.forEach((s, stack) -> { if (!stack.isEmpty()) out.put(s.getName(), stack); });
		return out;
	}
	public ItemStack set(EquipmentSlot slot, ItemStack stack) { ItemStack old = items.put(slot, stack); return old == null ? ItemStack.EMPTY : old; }
	public ItemStack get(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
	public boolean isEmpty() { return items.values().stream().allMatch(ItemStack::isEmpty); }
	public void clear() { items.clear(); }
}
