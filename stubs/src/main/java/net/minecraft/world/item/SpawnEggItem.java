// Stand-in for net.minecraft.world.item.SpawnEggItem: an item whose ENTITY_DATA component names the entity type it spawns.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Item.Properties properties) { super(properties); }

	public EntityType<?> getType(ItemStack stack) {
		TypedEntityData<EntityType<?>> data = stack.get(DataComponents.ENTITY_DATA);
		return data == null ? null : data.type();
	}
}
