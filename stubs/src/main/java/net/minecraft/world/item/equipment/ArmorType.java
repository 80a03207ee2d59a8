// Stand-in for net.minecraft.world.item.equipment.ArmorType: the armor pieces with their slot and durability per unit.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.*;

public enum ArmorType {
	HELMET(EquipmentSlot.HEAD, 11, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
	BOOTS(EquipmentSlot.FEET, 13, "boots"), BODY(EquipmentSlot.BODY, 16, "body");

	private final EquipmentSlot slot;
	private final int unitDurability;
	private final String name;

	ArmorType(EquipmentSlot slot, int unitDurability, String name) { this.slot = slot; this.unitDurability = unitDurability; this.name = name; }
	public EquipmentSlot getSlot() { return slot; }
	public int getDurability(int baseDurability) { return unitDurability * baseDurability; }
	public String getName() { return name; }
	public String getSerializedName() { return name; }
}
