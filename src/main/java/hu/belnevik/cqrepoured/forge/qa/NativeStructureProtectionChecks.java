/*
 * Runs boolean self-checks of NativeStructureProtection on a live server level and returns them
 * keyed by check name. For two vanilla structures it finds the structure set that holds each one,
 * builds candidate start chunks from that set's placement, and predicts the first valid start by
 * calling Structure.generate directly. The predicted bounding box is then passed to conflicts() as
 * it is, raised 1024 blocks, and cut down to a thin column at one edge, always with the same
 * generator, climate sampler, templates and seed. generate is then repeated inside an entered
 * Scope, once with a cqrepoured holder and once with the native holder. hasScope must report false
 * before the run, after each Scope closes and after an exception, and the loaded-chunk count must
 * not change.
 */
package hu.belnevik.cqrepoured.forge.qa;

import hu.belnevik.cqrepoured.forge.world.NativeStructureProtection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public final class NativeStructureProtectionChecks {

    /**
     * LinkedHashMap keeps the checks in the order they run. A failed orElseThrow lookup throws out
     * of run rather than recording a false check.
     */
    public static Map<String, Boolean> run(ServerLevel level) {
        Map<String, Boolean> checks = new LinkedHashMap<>();
        ServerChunkCache source = level.getChunkSource();
        ChunkGenerator generator = source.getGenerator();
        ChunkGeneratorStructureState state = source.getGeneratorState();
        RegistryAccess registries = level.registryAccess();
        Registry<Structure> structures = registries.lookupOrThrow(Registries.STRUCTURE);
        // One cached climate sampler is built here and shared by every generate and conflicts call
        // below.
        Climate.Sampler climate = state.randomState().createClimateSampler(
                SamplerContext.builder().enableCaches().build());
        StructureTemplateManager templates = level.getStructureTemplateManager();
        long seed = state.getLevelSeed();
        // Snapshot taken before any prediction, so the final check can compare against it.
        int loadedBefore = source.getLoadedChunksCount();
        checks.put("structure_guard_scope_initially_empty", !NativeStructureProtection.hasScope());

        // Takes the first registered structure in the cqrepoured namespace and throws if there is
        // none; it is later handed to a vanilla structure's generate as the holder.
        Holder.Reference<Structure> cqHolder = structures.listElements()
                .filter(holder -> holder.key().identifier().getNamespace().equals("cqrepoured")).findFirst()
                .orElseThrow();
        for (String name : new String[] {"stronghold", "trial_chambers"}) {
            Holder.Reference<Structure> holder = structures.get(Identifier.withDefaultNamespace(name)).orElseThrow();
            // Matches by value identity and keeps the first set that lists the structure.
            Holder<StructureSet> set = state.possibleStructureSets().stream()
                    .filter(row -> row.value().structures().stream()
                            .anyMatch(entry -> entry.structure().value() == holder.value()))
                    .findFirst().orElseThrow();
            StructurePlacement placement = set.value().placement();
            LinkedHashSet<ChunkPos> candidates = new LinkedHashSet<>();
            // Concentric-ring placements use the ring positions precomputed in state.
            // Random-spread placements sample a 9x9 grid of regions: with spacing 34, x = -4 asks
            // for the candidate chunk of the region at chunk x -136. The LinkedHashSet drops
            // duplicates, and any other placement type leaves the set empty, so the fixture check
            // fails.
            if (placement instanceof ConcentricRingsStructurePlacement rings) {
                candidates.addAll(state.getRingPositionsFor(rings));
            } else if (placement instanceof RandomSpreadStructurePlacement spread) {
                for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++)
                    candidates.add(spread.getPotentialStructureChunk(seed, x * spread.spacing(),
                            z * spread.spacing()));
            }
            StructureStart found = null;
            ChunkPos position = null;
            for (ChunkPos pos : candidates) {
                // Skips candidates that the placement's own isStructureChunk test rejects.
                if (!placement.isStructureChunk(state, pos.x(), pos.z())) continue;
                // Predicts with references 0 and a biome filter taken from the structure's own
                // biome set; the first valid start ends the search, otherwise found stays null.
                StructureStart predicted = holder.value().generate(holder, level.dimension(), registries,
                        generator, generator.getBiomeSource(), climate, state.randomState(), templates,
                        seed, pos, 0, level, holder.value().biomes()::contains);
                if (predicted.isValid()) {
                    found = predicted;
                    position = pos;
                    break;
                }
            }
            checks.put("structure_guard_native_" + name + "_fixture", found != null);
            // Without a fixture the remaining checks for this structure are skipped, not recorded
            // as false.
            if (found == null) continue;

            BoundingBox box = found.getBoundingBox();
            checks.put("structure_guard_" + name + "_future_volume_rejected", NativeStructureProtection.conflicts(box,
                    state, level.dimension(), registries, generator, generator.getBiomeSource(), climate,
                    state.randomState(), templates, seed, level));
            // Same x/z footprint shifted 1024 blocks up; this box is expected not to conflict.
            BoundingBox high = new BoundingBox(box.minX(), box.minY() + 1024, box.minZ(), box.maxX(),
                    box.maxY() + 1024, box.maxZ());
            checks.put("structure_guard_" + name + "_vertical_separation_allowed",
                    !NativeStructureProtection.conflicts(high, state, level.dimension(), registries, generator,
                            generator.getBiomeSource(), climate, state.randomState(), templates, seed, level));
            // Prefer an edge column of the box that lies outside the start chunk.
            int farX = Math.floorDiv(box.maxX(), 16) != position.x() ? box.maxX() : box.minX();
            // A one-column box at farX, two blocks tall and two deep. For a box spanning x 20..60
            // with a start at chunk x 1, floorDiv(60, 16) = 3 differs from 1, so farX = 60.
            BoundingBox neighbor = new BoundingBox(farX, box.minY(), box.minZ(), farX, box.minY() + 1,
                    box.minZ() + 1);
            checks.put("structure_guard_" + name + "_neighbor_start_detected",
                    NativeStructureProtection.conflicts(neighbor, state, level.dimension(), registries,
                            generator, generator.getBiomeSource(), climate, state.randomState(), templates,
                            seed, level));

            // try-with-resources closes the scope before the restore check that follows the block.
            try (NativeStructureProtection.Scope scope = NativeStructureProtection.enter(state)) {
                // The native structure generated with the cqrepoured holder at the predicted chunk
                // must come back invalid.
                StructureStart rejected = holder.value().generate(cqHolder, level.dimension(), registries,
                        generator, generator.getBiomeSource(), climate, state.randomState(), templates,
                        seed, position, 0, level, holder.value().biomes()::contains);
                checks.put("structure_guard_" + name + "_real_generate_hook_rejects", !rejected.isValid());
                // The same call with the native holder must still give a valid start whose box
                // equals the predicted one.
                StructureStart nativeAgain = holder.value().generate(holder, level.dimension(), registries,
                        generator, generator.getBiomeSource(), climate, state.randomState(), templates,
                        seed, position, 0, level, holder.value().biomes()::contains);
                checks.put("structure_guard_" + name + "_native_start_preserved",
                        nativeAgain.isValid() && nativeAgain.getBoundingBox().equals(box));
            }
            checks.put("structure_guard_" + name + "_scope_restored", !NativeStructureProtection.hasScope());
        }

        // The scope has to be released even when its body throws.
        try (NativeStructureProtection.Scope scope = NativeStructureProtection.enter(state)) {
            throw new IllegalStateException("QA scope cleanup");
        } catch (IllegalStateException expected) {
            // The scope's close runs before this catch body, so hasScope shows whether it was
            // released.
            checks.put("structure_guard_exception_restores_scope", !NativeStructureProtection.hasScope());
        }
        checks.put("structure_guard_predictions_load_no_chunks", loadedBefore == source.getLoadedChunksCount());
        return checks;
    }

    /**
     * Static entry point only; no instances.
     */
    private NativeStructureProtectionChecks() {
    }
}
