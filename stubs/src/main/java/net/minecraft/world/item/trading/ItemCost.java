// Stand-in for net.minecraft.world.item.trading.ItemCost: the item and count a trade asks for (saved as {id, count}).
package net.minecraft.world.item.trading;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ItemCost(Holder<Item> item, int count) {
	public static final Codec<ItemCost> CODEC = ItemStack.CODEC.xmap(s -> new ItemCost(s.getItem(), s.getCount()), ItemCost::itemStack);

	public ItemCost(ItemLike item, int count) { this(BuiltInRegistries.ITEM.wrapAsHolder(item.asItem()), count); }
	public ItemCost(ItemLike item) { this(item, 1); }
	public ItemStack itemStack() { return new ItemStack(item.value(), count); }
	/**
	 * Matches on the item alone, while the real ItemCost also tests its component predicate.
	 */
	public boolean test(ItemStack stack) { return stack.is(item.value()); }
}
