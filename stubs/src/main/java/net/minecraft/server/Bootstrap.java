// Stand-in for net.minecraft.server.Bootstrap: initialises the content holders once, so each registers its built-in entries
package net.minecraft.server;

import java.util.*;

public final class Bootstrap {
	private static final List<String> HOLDERS = List.of(
			"net.minecraft.core.component.DataComponents", "net.minecraft.world.entity.ai.attributes.Attributes",
			"net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
			"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.level.block.entity.BlockEntityType",
			"net.minecraft.world.entity.EntityTypes", "net.minecraft.world.inventory.MenuType", "hu.belnevik.hexxit26.Hexxit26");
	private static volatile boolean isBootstrapped;

	private Bootstrap() {}

	/**
	 * Unlike Minecraft, which builds and freezes the built-in registries, this only forces the
	 * listed classes to initialise.
	 */
	public static synchronized void bootStrap() {
		if (isBootstrapped) return;
		isBootstrapped = true;
		for (String holder : HOLDERS) {
			try {
				Class.forName(holder, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("Missing content holder " + holder, e);
			}
		}
	}
}
