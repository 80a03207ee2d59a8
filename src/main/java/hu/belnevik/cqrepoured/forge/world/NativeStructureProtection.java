/*
 * Gates structure placement by passing each check, with the world's generator, biome, random and
 * template context, to StructureAuthority. A caller opens a Scope with enter so that allow reads
 * the structure state from a per-thread slot instead of taking it as an argument. conflicts takes
 * that state directly, so it works with or without a scope.
 */
package hu.belnevik.cqrepoured.forge.world;

import hu.belnevik.structureauthority.StructureAuthority;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public final class NativeStructureProtection {

    /**
     * Holds the structure state for this thread only; null while no Scope is open on it.
     */
    private static final ThreadLocal<ChunkGeneratorStructureState> CURRENT = new ThreadLocal<>();

    private NativeStructureProtection() {}

    /**
     * The returned Scope must be closed, ideally by try-with-resources, or the state stays set on
     * this thread.
     */
    public static Scope enter(ChunkGeneratorStructureState structureState) {
        return new Scope(structureState);
    }

    /**
     * Without an open scope, allow would forward null as the structure state.
     */
    public static boolean hasScope() {
        return CURRENT.get() != null;
    }

    public static boolean allow(
        StructureStart structureStart,
        Holder<Structure> holder,
        ResourceKey<Level> dimension,
        RegistryAccess registryAccess,
        ChunkGenerator chunkGenerator,
        BiomeSource biomeSource,
        Climate.Sampler sampler,
        RandomState randomState,
        StructureTemplateManager structureTemplateManager,
        long seed,
        LevelHeightAccessor levelHeightAccessor
    ) {
        // The state comes from the innermost open Scope on this thread.
        return StructureAuthority.allowCqr(
            structureStart,
            holder,
            CURRENT.get(),
            dimension,
            registryAccess,
            chunkGenerator,
            biomeSource,
            sampler,
            randomState,
            structureTemplateManager,
            seed,
            levelHeightAccessor
        );
    }

    public static boolean conflicts(
        BoundingBox boundingBox,
        ChunkGeneratorStructureState structureState,
        ResourceKey<Level> dimension,
        RegistryAccess registryAccess,
        ChunkGenerator chunkGenerator,
        BiomeSource biomeSource,
        Climate.Sampler sampler,
        RandomState randomState,
        StructureTemplateManager structureTemplateManager,
        long seed,
        LevelHeightAccessor levelHeightAccessor
    ) {
        return StructureAuthority.conflicts(
            boundingBox,
            structureState,
            dimension,
            registryAccess,
            chunkGenerator,
            biomeSource,
            sampler,
            randomState,
            structureTemplateManager,
            seed,
            levelHeightAccessor
        );
    }

    // Sets the thread's current structure state and restores the previous one on close, so scopes can nest.
    public static final class Scope implements AutoCloseable {

        /**
         * Field initializers run before the constructor body, so this captures the outer value
         * before it is overwritten; with A set, entering B stores previous = A and close restores
         * A.
         */
        private final ChunkGeneratorStructureState previous = CURRENT.get();

        private Scope(ChunkGeneratorStructureState structureState) {
            CURRENT.set(structureState);
        }

        @Override
        public void close() {
            // With no outer scope, the slot is removed rather than set to null, leaving nothing
            // attached to the thread.
            if (this.previous == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(this.previous);
            }
        }
    }
}
