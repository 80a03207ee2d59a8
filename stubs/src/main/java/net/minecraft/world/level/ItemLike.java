// Stand-in for net.minecraft.world.level.ItemLike: anything that names an item (items, blocks).
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike {
	Item asItem();
}
