// Stand-in for net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties: the range property codecs by type id (mods add theirs).
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;

public final class RangeSelectItemModelProperties {
	public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new ConcurrentHashMap<>();

	private RangeSelectItemModelProperties() {}
}
