// Stand-in for net.minecraft.world.SimpleContainer: a fixed-size container backed by a list.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }
	public SimpleContainer(ItemStack... stacks) { this(stacks.length); for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]); }
	@Override public int getContainerSize() { return items.size(); }
	@Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
	/**
	 * Stores the stack as given, whereas Minecraft's SimpleContainer also trims its count to the
	 * container's stack limit.
	 */
	@Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
}
