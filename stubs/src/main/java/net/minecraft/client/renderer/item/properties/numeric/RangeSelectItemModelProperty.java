// Stand-in for net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty: a number a range_dispatch item model selects on.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.jspecify.annotations.*;

public interface RangeSelectItemModelProperty {
	float get(ItemStack stack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed);

	MapCodec<? extends RangeSelectItemModelProperty> type();
}
