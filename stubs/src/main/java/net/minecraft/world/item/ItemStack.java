// Stand-in for net.minecraft.world.item.ItemStack: an item, a count and a component map (the item's defaults plus
package net.minecraft.world.item;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());
	public static final Codec<ItemStack> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) { return stack.isEmpty() ? DataResult.error(() -> "Empty ItemStack not allowed") : stack.encode(ops); }
		public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) { return ops.getMap(input).flatMap(map -> decode(ops, map)); }
	};
	public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) { return stack.isEmpty() ? DataResult.success(ops.emptyMap()) : stack.encode(ops); }
		public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
			DataResult<MapLike<T>> map = ops.getMap(input);
			// Any input that is not a map, or a map with no id, gives EMPTY here. The game's
			// optional codec gives EMPTY only for an empty map and reports an error for other bad
			// input.
			if (map.isError() || map.getOrThrow().get("id") == null) return DataResult.success(EMPTY);
			return decode(ops, map.getOrThrow());
		}
	};

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new LinkedHashMap<>(item.asItem().components())); }
	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = components; }

	public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public Holder<Item> typeHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()); }
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return typeHolder().is(tag); }
	public boolean is(HolderSet<Item> set) { return set.contains(typeHolder()); }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { if (this != EMPTY) this.count = count; }
	public void grow(int n) { setCount(count + n); }
	public void shrink(int n) { grow(-n); }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components)); }
	public ItemStack copyWithCount(int n) { ItemStack c = copy(); c.setCount(n); return isEmpty() ? EMPTY : c; }
	public ItemStack split(int n) { int taken = Math.min(n, getCount()); ItemStack part = copyWithCount(taken); shrink(taken); return part; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) {
		if (this == EMPTY) return null;
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}
	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) { return this == EMPTY ? null : (T) components.remove(type); }

	public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
	public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public int getDamageValue() { return Math.max(0, Math.min(getMaxDamage(), getOrDefault(DataComponents.DAMAGE, 0))); }
	public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(getMaxDamage(), damage))); }
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// The amount is applied as given: unlike the game, there is no unbreaking reduction
		// through enchantment durability effects and no broken-item hook on the entity.
		if (!isDamageableItem() || amount <= 0 || entity != null && entity.level().isClientSide()) return;
		if (entity instanceof Player player && player.hasInfiniteMaterials()) return;
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) { shrink(1); setDamageValue(0); }
	}

	public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
	public void enchant(Holder<Enchantment> enchantment, int level) {
		ItemEnchantments now = getEnchantments();
		set(DataComponents.ENCHANTMENTS, now.withLevel(enchantment, Math.max(level, now.getLevel(enchantment))));
	}
	public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, action);
	}

	public Component getHoverName() {
		Component name = get(DataComponents.CUSTOM_NAME);
		if (name == null) name = get(DataComponents.ITEM_NAME);
		return name != null ? name : getItem().getName(this);
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
		return a.is(b.getItem()) && a.components.equals(b.components);
	}
	public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	private <T> DataResult<T> encode(DynamicOps<T> ops) {
		Map<T, T> patch = new LinkedHashMap<>();
		Map<DataComponentType<?>, Object> prototype = item.components();
		for (Map.Entry<DataComponentType<?>, Object> e : components.entrySet()) {
			Codec codec = e.getKey().codec();
			if (codec == null || Objects.equals(prototype.get(e.getKey()), e.getValue())) continue;
			DataResult<T> value = codec.encodeStart(ops, e.getValue());
			if (value.isError()) return DataResult.error(() -> "Cannot encode component " + e.getKey() + ": " + value.error().get().message());
			patch.put(ops.createString(e.getKey().toString()), value.getOrThrow());
		}
		for (DataComponentType<?> type : prototype.keySet())
			if (!components.containsKey(type) && type.codec() != null) patch.put(ops.createString("!" + type), ops.emptyMap());
		Map<T, T> out = new LinkedHashMap<>();
		out.put(ops.createString("id"), ops.createString(BuiltInRegistries.ITEM.getKey(item).toString()));
		out.put(ops.createString("count"), ops.createInt(count));
		if (!patch.isEmpty()) out.put(ops.createString("components"), ops.createMap(patch));
		return DataResult.success(ops.createMap(out));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> DataResult<ItemStack> decode(DynamicOps<T> ops, MapLike<T> map) {
		T idValue = map.get("id");
		Optional<Identifier> id = idValue == null ? Optional.empty() : ops.getStringValue(idValue).result().map(Identifier::tryParse);
		Optional<Item> item = id.flatMap(BuiltInRegistries.ITEM::getOptional);
		if (item.isEmpty() || item.get() == Items.AIR) return DataResult.error(() -> "Unknown or empty item id " + idValue);
		T countValue = map.get("count");
		// Any count is accepted here, including zero or negative; the game's codec limits count to
		// 1 through 99.
		int count = countValue == null ? 1 : ops.getNumberValue(countValue).result().map(Number::intValue).orElse(1);
		ItemStack stack = new ItemStack(item.get(), count);
		T patch = map.get("components");
		if (patch == null) return DataResult.success(stack);
		return ops.getMapValues(patch).flatMap(entries -> {
			for (var entry : (Iterable<com.mojang.datafixers.util.Pair<T, T>>) entries::iterator) {
				String key = ops.getStringValue(entry.getFirst()).result().orElse("");
				boolean removed = key.startsWith("!");
				Identifier typeId = Identifier.tryParse(removed ? key.substring(1) : key);
				DataComponentType type = typeId == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(typeId);
				// An unknown component key is skipped here, where the game's component patch codec
				// fails the whole decode.
				if (type == null || type.codec() == null) continue;
				if (removed) { stack.components.remove(type); continue; }
				DataResult<?> value = type.codec().parse(ops, entry.getSecond());
				if (value.isError()) return DataResult.error(() -> "Bad component " + key + ": " + value.error().get().message());
				stack.components.put(type, value.getOrThrow());
			}
			return DataResult.success(stack);
		});
	}

	@Override public String toString() { return getCount() + " " + getItem(); }
}
