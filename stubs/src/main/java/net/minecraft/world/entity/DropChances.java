// Stand-in for net.minecraft.world.entity.DropChances: a mob's chance per equipment slot to drop what it wears (default 0.085).
package net.minecraft.world.entity;

import com.mojang.serialization.*;
import java.util.*;

public record DropChances(Map<EquipmentSlot, Float> byEquipment) {
	public static final float DEFAULT_EQUIPMENT_DROP_CHANCE = 0.085F;
	public static final DropChances DEFAULT = new DropChances(defaults());
	public static final Codec<DropChances> CODEC = Codec.unboundedMap(Codec.STRING, Codec.FLOAT).xmap(DropChances::fromSaved, DropChances::toSaved);

	private static Map<EquipmentSlot, Float> defaults() {
		Map<EquipmentSlot, Float> m = new EnumMap<>(EquipmentSlot.class);
		for (EquipmentSlot s : EquipmentSlot.values()) m.put(s, DEFAULT_EQUIPMENT_DROP_CHANCE);
		return m;
	}
	private static DropChances fromSaved(Map<String, Float> saved) {
		Map<EquipmentSlot, Float> m = defaults();
		saved.forEach((name, chance) -> { for (EquipmentSlot s : EquipmentSlot.values()) if (s.getName().equals(name)) m.put(s, chance); });
		return new DropChances(m);
	}
	private Map<String, Float> toSaved() {
		Map<String, Float> out = new LinkedHashMap<>();
		byEquipment.forEach((s, c) -> { if (c != DEFAULT_EQUIPMENT_DROP_CHANCE) out.put(s.getName(), c); });
		return out;
	}
	public float byEquipment(EquipmentSlot slot) { return byEquipment.getOrDefault(slot, 0.0F); }
	public DropChances withEquipmentChance(EquipmentSlot slot, float chance) {
		Map<EquipmentSlot, Float> m = new EnumMap<>(byEquipment);
		m.put(slot, chance);
		return new DropChances(m);
	}
}
