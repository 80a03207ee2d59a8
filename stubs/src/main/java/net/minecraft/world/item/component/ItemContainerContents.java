// Stand-in for net.minecraft.world.item.component.ItemContainerContents: an immutable copy of a container's slots
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private record Slot(int index, ItemStack item) {}
	/**
	 * Slot indices may be any int here, and fromSlots skips negative ones, whereas Minecraft's
	 * codec rejects indices outside 0 to 255.
	 */
	private static final Codec<Slot> SLOT_CODEC = Codec.INT.fieldOf("slot").and(ItemStack.CODEC.fieldOf("item")).codec()
			.xmap(p -> new Slot(p.getFirst(), p.getSecond()), s -> com.mojang.datafixers.util.Pair.of(s.index(), s.item()));
	public static final Codec<ItemContainerContents> CODEC = SLOT_CODEC.listOf().xmap(ItemContainerContents::fromSlots, ItemContainerContents::asSlots);
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) { this.items = items; }
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		int size = items.size();
		while (size > 0 && items.get(size - 1).isEmpty()) size--;
		List<ItemStack> copy = new ArrayList<>();
		for (int i = 0; i < size; i++) copy.add(items.get(i).copy());
		return size == 0 ? EMPTY : new ItemContainerContents(copy);
	}
	private static ItemContainerContents fromSlots(List<Slot> slots) {
		int size = slots.stream().mapToInt(s -> s.index() + 1).max().orElse(0);
		List<ItemStack> list = new ArrayList<>(java.util.Collections.nCopies(size, ItemStack.EMPTY));
		slots.forEach(s -> { if (s.index() >= 0) list.set(s.index(), s.item()); });
		return fromItems(list);
	}
	private List<Slot> asSlots() {
		List<Slot> out = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) out.add(new Slot(i, items.get(i)));
		return out;
	}
	public void copyInto(NonNullList<ItemStack> list) {
		for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
	}
	public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }
	@Override public boolean equals(Object o) {
		if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size()) return false;
		for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), c.items.get(i))) return false;
		return true;
	}
	/**
	 * Hashes only the slot count, unlike Minecraft, which also hashes the stacks.
	 */
	@Override public int hashCode() { return items.size(); }
}
