// Stand-in for net.minecraft.client.color.item.ItemTintSources: the tint source codecs by type id (mods add theirs).
package net.minecraft.client.color.item;

import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;

public final class ItemTintSources {
	public static final Map<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = new ConcurrentHashMap<>();

	private ItemTintSources() {}
}
