// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions: client-side hooks an item supplies (the armor model).
package net.minecraftforge.client.extensions.common;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
	Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntityRenderState state, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) { return original; }

	static IClientItemExtensions of(ItemStack stack) {
		// Forge records these when the item is constructed; here initializeClient runs on first
		// lookup and the result is cached per item.
		return BY_ITEM.computeIfAbsent(stack.getItem(), item -> {
			IClientItemExtensions[] found = { new IClientItemExtensions() {} };
			item.initializeClient(extensions -> found[0] = extensions);
			return found[0];
		});
	}
}
