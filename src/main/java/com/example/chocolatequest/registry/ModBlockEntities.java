/*
 * The mod's block entity types, each tied to the one block that carries it.
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.block.entity.ForceFieldNexusBlockEntity;
import com.example.chocolatequest.block.entity.NexusCoreBlockEntity;
import com.example.chocolatequest.block.entity.SpawnerBlockEntity;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;
import dev.gkissel.forgeweave.forge.registry.RegistryObject;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds a deferred register of block entity types under the cqrepoured namespace. Each supplier
 * pairs a block entity constructor with a valid-block set built from a ModBlocks entry's get().
 * That block therefore has to be registered by the time the supplier runs.
 */
public final class ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cqrepoured");

	/**
	 * Set.of holds one block, so a block entity of this type is valid only on ModBlocks.SPAWNER;
	 * the two nexus types below follow the same one-block rule.
	 */
	public static final RegistryObject<BlockEntityType<SpawnerBlockEntity>> SPAWNER = BLOCK_ENTITIES.register("spawner",
			() -> new BlockEntityType<>(SpawnerBlockEntity::new, Set.of(ModBlocks.SPAWNER.get())));
	public static final RegistryObject<BlockEntityType<NexusCoreBlockEntity>> NEXUS_CORE = BLOCK_ENTITIES.register("nexus_core",
			() -> new BlockEntityType<>(NexusCoreBlockEntity::new, Set.of(ModBlocks.NEXUS_CORE.get())));
	public static final RegistryObject<BlockEntityType<ForceFieldNexusBlockEntity>> FORCE_FIELD_NEXUS = BLOCK_ENTITIES.register("force_field_nexus",
			() -> new BlockEntityType<>(ForceFieldNexusBlockEntity::new, Set.of(ModBlocks.FORCE_FIELD_NEXUS.get())));

	private ModBlockEntities() {
	}
}
