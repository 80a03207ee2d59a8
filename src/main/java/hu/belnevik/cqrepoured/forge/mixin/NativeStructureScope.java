/*
 * For the whole createStructures call, opens a NativeStructureProtection scope built from the
 * structure state, and closes it when the call ends.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import hu.belnevik.cqrepoured.forge.world.NativeStructureProtection;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Runs the native structure creation phase inside a protection scope,
 * without changing any other generation method.
 */
@Mixin(ChunkGenerator.class)
public abstract class NativeStructureScope {
    /**
     * The arguments pass through unchanged; the only addition is the scope around the call.
     */
    @WrapMethod(method = "createStructures")
    private void cqProtectNativeStructures(final RegistryAccess registries,
                                           final ChunkGeneratorStructureState state,
                                           final StructureManager manager,
                                           final ChunkAccess chunk,
                                           final StructureTemplateManager templates,
                                           final ResourceKey<Level> dimension,
                                           final Operation<Void> original) {
        // Try-with-resources closes the scope on every exit path, including when original throws.
        // The structure generate calls reached from here, which NativeStructureCollision wraps,
        // therefore run while the scope is open.
        try (NativeStructureProtection.Scope scope = NativeStructureProtection.enter(state)) {
            original.call(registries, state, manager, chunk, templates, dimension);
        }
    }
}
