/*
 * Wraps every Structure.generate call and passes the produced start to
 * NativeStructureProtection.allow, which decides whether it may stand. A rejected start is
 * replaced with StructureStart.INVALID_START. Stronghold generation is serialized on one
 * class-wide lock, while other structures run without a lock. The protection check runs after the
 * lock has been released, so it never holds up other strongholds.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import hu.belnevik.cqrepoured.forge.world.NativeStructureProtection;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.StrongholdStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Structure.class)
public abstract class NativeStructureCollision {
    /**
     * All arguments are forwarded unchanged to original, so the vanilla body always runs with the
     * same inputs it would have had without this wrapper.
     */
    @WrapMethod(method = "generate")
    private StructureStart cqRejectProtectedCollision(final Holder<Structure> selected,
                                                      final ResourceKey<Level> dimension,
                                                      final RegistryAccess registries,
                                                      final ChunkGenerator generator,
                                                      final BiomeSource biomes,
                                                      final Climate.Sampler climate,
                                                      final RandomState random,
                                                      final StructureTemplateManager templates,
                                                      final long seed,
                                                      final ChunkPos source,
                                                      final int references,
                                                      final LevelHeightAccessor height,
                                                      final Predicate<Holder<Biome>> validBiome,
                                                      final Operation<StructureStart> original) {
        final StructureStart result;

        // The cast through Object lets the mixin test the real runtime type. Only strongholds take
        // the lock, and every stronghold generate call locks the same StrongholdStructure.class
        // monitor, so no two of them ever run at the same time.
        if ((Object) this instanceof StrongholdStructure) {
            synchronized (StrongholdStructure.class) {
                result = original.call(selected, dimension, registries, generator, biomes, climate, random,
                    templates, seed, source, references, height, validBiome);
            }
        } else {
            result = original.call(selected, dimension, registries, generator, biomes, climate, random,
                templates, seed, source, references, height, validBiome);
        }

        // allow receives the result along with the generation inputs, but not the chunk position
        // or the reference count. When it returns false, INVALID_START is returned in place of
        // whatever original produced.
        return NativeStructureProtection.allow(result, selected, dimension, registries, generator, biomes, climate,
                random, templates, seed, height)
            ? result
            : StructureStart.INVALID_START;
    }
}
