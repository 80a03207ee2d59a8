// Stand-in for com.geckolib.animatable.client.GeoRenderProvider: the item and armour renderers a GeoItem supplies, asked once per item.
package com.geckolib.animatable.client;

import com.geckolib.animatable.*;
import com.geckolib.renderer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface GeoRenderProvider {
	GeoRenderProvider DEFAULT = new GeoRenderProvider() {};
	Map<Item, GeoRenderProvider> PROVIDERS = new ConcurrentHashMap<>();

	default GeoItemRenderer<?> getGeoItemRenderer() { return null; }

	default <S extends HumanoidRenderState> GeoArmorRenderer<?, ?> getGeoArmorRenderer(S renderState, ItemStack stack, EquipmentSlot slot, HumanoidModel<S> original) { return null; }

	static GeoRenderProvider of(ItemStack stack) { return of(stack.getItem()); }

	static GeoRenderProvider of(Item item) {
		return PROVIDERS.computeIfAbsent(item, key -> {
			GeoRenderProvider[] found = {DEFAULT};
			if (key instanceof GeoItem geoItem) geoItem.createGeoRenderer(provider -> found[0] = provider);
			return found[0];
		});
	}
}
