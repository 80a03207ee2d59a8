// Stand-in for net.minecraft.world.Container: an indexed list of item stacks.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Container extends Iterable<ItemStack> {
	int getContainerSize();
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack stack);

	default boolean isEmpty() { for (ItemStack s : this) if (!s.isEmpty()) return false; return true; }
	default int getMaxStackSize() { return 99; }
	default void setChanged() {}
	/**
	 * Every player counts as still valid here, whereas Minecraft's Container leaves stillValid to
	 * each implementation.
	 */
	default boolean stillValid(Player player) { return true; }
	default ItemStack removeItem(int slot, int count) {
		ItemStack s = getItem(slot);
		if (s.isEmpty() || count <= 0) return ItemStack.EMPTY;
		ItemStack taken = s.copy();
		taken.setCount(Math.min(count, s.getCount()));
		s.setCount(s.getCount() - taken.getCount());
		if (s.isEmpty()) setItem(slot, ItemStack.EMPTY);
		setChanged();
		return taken;
	}
	default void clearContent() { for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY); }
	default int countItem(Item item) { int n = 0; for (ItemStack s : this) if (s.is(item)) n += s.getCount(); return n; }
	@Override default Iterator<ItemStack> iterator() {
		return new Iterator<>() {
			int i;
			public boolean hasNext() { return i < getContainerSize(); }
			public ItemStack next() { return getItem(i++); }
		};
	}
}
