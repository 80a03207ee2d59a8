/*
 * The mod's blocks: the soul-bottle spawner and the two GeckoLib-drawn nexus blocks.
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.block.NexusBlock;
import com.example.chocolatequest.block.SpawnerBlock;
import com.example.chocolatequest.block.entity.ForceFieldNexusBlockEntity;
import com.example.chocolatequest.block.entity.NexusCoreBlockEntity;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;
import dev.gkissel.forgeweave.forge.registry.RegistryObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

/**
 * Registers three blocks under cqrepoured through a deferred register whose suppliers run at
 * registration. Each block gets a properties object whose id is set from this register's key for
 * its name. The two nexus blocks share one block class and differ only in the block entity
 * constructor they are given.
 */
public final class ModBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "cqrepoured");

	public static final RegistryObject<Block> SPAWNER = BLOCKS.register("spawner",
			() -> new SpawnerBlock(properties("spawner")));
	public static final RegistryObject<Block> NEXUS_CORE = BLOCKS.register("nexus_core",
			() -> new NexusBlock(properties("nexus_core"), NexusCoreBlockEntity::new));
	public static final RegistryObject<Block> FORCE_FIELD_NEXUS = BLOCKS.register("force_field_nexus",
			() -> new NexusBlock(properties("force_field_nexus"), ForceFieldNexusBlockEntity::new));

	/**
	 * Each call passes the same string as its register call, so the key set on the properties and
	 * the registered name agree.
	 */
	private static Block.Properties properties(String id) {
		return Block.Properties.of().setId(BLOCKS.key(id));
	}

	private ModBlocks() {
	}
}
