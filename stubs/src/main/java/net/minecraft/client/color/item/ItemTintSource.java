// Stand-in for net.minecraft.client.color.item.ItemTintSource: a colour an item model layer is tinted with, decoded from the item JSON.
package net.minecraft.client.color.item;

import com.mojang.serialization.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.jspecify.annotations.*;

public interface ItemTintSource {
	int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity);

	MapCodec<? extends ItemTintSource> type();
}
