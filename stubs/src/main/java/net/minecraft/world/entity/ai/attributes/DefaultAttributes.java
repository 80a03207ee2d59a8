// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes: the attribute supplier of each living entity type
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;

public final class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

	private DefaultAttributes() {}
	/**
	 * Vanilla has no put: its table is fixed when the class loads.
	 */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
	public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
}
