// Stand-in for net.minecraft.world.entity.EquipmentSlotGroup: the slot sets an attribute modifier of an item applies in.
package net.minecraft.world.entity;

import java.util.*;

public enum EquipmentSlotGroup {
	ANY("any", Set.of(EquipmentSlot.values())), MAINHAND("mainhand", Set.of(EquipmentSlot.MAINHAND)), OFFHAND("offhand", Set.of(EquipmentSlot.OFFHAND)),
	HAND("hand", Set.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND)), FEET("feet", Set.of(EquipmentSlot.FEET)), LEGS("legs", Set.of(EquipmentSlot.LEGS)),
	CHEST("chest", Set.of(EquipmentSlot.CHEST)), HEAD("head", Set.of(EquipmentSlot.HEAD)),
	ARMOR("armor", Set.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.BODY)),
	BODY("body", Set.of(EquipmentSlot.BODY)), SADDLE("saddle", Set.of(EquipmentSlot.SADDLE));

	private final String name;
	private final Set<EquipmentSlot> slots;

	EquipmentSlotGroup(String name, Set<EquipmentSlot> slots) { this.name = name; this.slots = slots; }
	public boolean test(EquipmentSlot slot) { return slots.contains(slot); }
	public Set<EquipmentSlot> slots() { return slots; }
	public String getSerializedName() { return name; }
	public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return valueOf(slot.name()); }
	public static EquipmentSlotGroup byName(String name) {
		for (EquipmentSlotGroup g : values()) if (g.name.equals(name)) return g;
		return ANY;
	}
}
