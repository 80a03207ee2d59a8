// Stand-in for net.minecraft.world.item.equipment.EquipmentAssets: the registry key of equipment asset ids.
package net.minecraft.world.item.equipment;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class EquipmentAssets {
	public static final ResourceKey<? extends Registry<EquipmentAsset>> ROOT_ID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));
	/**
	 * Only the iron key exists here, unlike Minecraft's full set.
	 */
	public static final ResourceKey<EquipmentAsset> IRON = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("iron"));

	private EquipmentAssets() {}
}
