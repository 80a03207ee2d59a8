// Stand-in for net.minecraft.world.item.component.ItemAttributeModifiers: the attribute modifiers an item applies, each
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());
	public static final Codec<ItemAttributeModifiers> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemAttributeModifiers input) {
			List<T> out = new ArrayList<>();
			for (Entry e : input.modifiers) {
				CompoundTag tag = e.modifier.save();
				tag.putString("type", e.attribute.getRegisteredName());
				tag.putString("slot", e.slot.getSerializedName());
				out.add(NbtOps.INSTANCE.convertTo(ops, tag));
			}
			return DataResult.success(ops.createList(out.stream()));
		}
		public <T> DataResult<ItemAttributeModifiers> parse(DynamicOps<T> ops, T input) {
			return ops.getStream(input).map(stream -> {
				List<Entry> out = new ArrayList<>();
				stream.forEach(t -> {
					// Entries that are not compounds, or whose type names no registered attribute,
					// are dropped silently here and the rest still parse. Minecraft's codec
					// reports such entries as errors.
					if (!(ops.convertTo(NbtOps.INSTANCE, t) instanceof CompoundTag tag)) return;
					Identifier id = Identifier.tryParse(tag.getStringOr("type", ""));
					BuiltInRegistries.ATTRIBUTE.get(id == null ? Identifier.withDefaultNamespace("none") : id).ifPresent(attribute ->
							out.add(new Entry(attribute, AttributeModifier.load(tag), EquipmentSlotGroup.byName(tag.getStringOr("slot", "any")))));
				});
				return new ItemAttributeModifiers(List.copyOf(out));
			});
		}
	};

	public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
		public boolean matches(Holder<Attribute> attribute, Identifier id) { return this.attribute.equals(attribute) && modifier.is(id); }
	}

	public static Builder builder() { return new Builder(); }

	public ItemAttributeModifiers withModifierAdded(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
		List<Entry> out = new ArrayList<>();
		for (Entry e : modifiers) if (!e.matches(attribute, modifier.id())) out.add(e);
		out.add(new Entry(attribute, modifier, slot));
		return new ItemAttributeModifiers(List.copyOf(out));
	}
	public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		for (Entry e : modifiers) if (e.slot.test(slot)) action.accept(e.attribute, e.modifier);
	}

	public static class Builder {
		private final List<Entry> entries = new ArrayList<>();
		public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new Entry(attribute, modifier, slot)); return this; }
		public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
	}
}
