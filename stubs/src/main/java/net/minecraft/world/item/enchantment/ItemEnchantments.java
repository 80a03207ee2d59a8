// Stand-in for net.minecraft.world.item.enchantment.ItemEnchantments: an immutable map of enchantments to levels
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	public static final Codec<ItemEnchantments> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemEnchantments input) {
			Map<T, T> out = new LinkedHashMap<>();
			input.levels.forEach((h, level) -> h.unwrapKey().ifPresent(k -> out.put(ops.createString(k.identifier().toString()), ops.createInt(level))));
			return DataResult.success(ops.createMap(out));
		}
		public <T> DataResult<ItemEnchantments> parse(DynamicOps<T> ops, T input) {
			return ops.getMapValues(input).map(entries -> {
				Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
				entries.forEach(p -> {
					Identifier id = Identifier.tryParse(ops.getStringValue(p.getFirst()).result().orElse(""));
					int level = ops.getNumberValue(p.getSecond()).result().map(Number::intValue).orElse(0);
					// An entry is dropped silently when its id does not parse, its level is below
					// 1, its enchantment is unknown, or the ops have no registry lookup. Levels
					// above 255 pass. Minecraft's codec instead reports levels outside 1 to 255 as
					// errors.
					if (id == null || level <= 0 || !(ops instanceof RegistryOps<T> registryOps)) return;
					registryOps.lookup(Registries.ENCHANTMENT).flatMap(l -> l.get(ResourceKey.create(Registries.ENCHANTMENT, id))).ifPresent(h -> levels.put(h, level));
				});
				return levels.isEmpty() ? EMPTY : new ItemEnchantments(levels);
			});
		}
	};
	private final Map<Holder<Enchantment>, Integer> levels;

	private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = Collections.unmodifiableMap(levels); }
	public int getLevel(Holder<Enchantment> enchantment) {
		// A holder wrapping the same Enchantment object also matches, a looser test than
		// Minecraft's lookup by the holder itself.
		for (Map.Entry<Holder<Enchantment>, Integer> e : levels.entrySet()) if (e.getKey().equals(enchantment) || e.getKey().value() == enchantment.value()) return e.getValue();
		return 0;
	}
	public ItemEnchantments withLevel(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
		copy.keySet().removeIf(h -> h.equals(enchantment) || h.value() == enchantment.value());
		if (level > 0) copy.put(enchantment, level);
		return copy.isEmpty() ? EMPTY : new ItemEnchantments(copy);
	}
	public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
	public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return levels.entrySet(); }
	public int size() { return levels.size(); }
	public boolean isEmpty() { return levels.isEmpty(); }
	@Override public boolean equals(Object o) { return o == this || o instanceof ItemEnchantments e && levels.equals(e.levels); }
	@Override public int hashCode() { return levels.hashCode(); }
	@Override public String toString() { return "ItemEnchantments{" + levels + "}"; }
}
