// Stand-in for net.minecraft.world.item.equipment.EquipmentAsset: the type of the keys naming an equipment model/texture set.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
