/*
 * Loads every cqrepoured structure template listed in the bundled resource-projection report and
 * checks that each loads in its own format and that the registry ids it references resolve. It
 * then writes a JSON report to qa/cqr-template-runtime.json and returns the checks. Template paths
 * are gathered into a sorted set, and each file is read as compressed NBT. Files with a
 * blockInfoList go through CQStructureLoader, including their spawner block entities and
 * inventories, while the rest go through the level's StructureTemplateManager. Palettes, block
 * entities, entities and nested items are then scanned. Every problem, including any exception
 * raised while reading one template, becomes a string in failures, and the loaded and spawner
 * counters feed the final checks.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.block.entity.SpawnerBlockEntity;
import com.example.chocolatequest.world.structure.CQStructureLoader;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;
import hu.belnevik.cqrepoured.forge.NativeLegacyIds;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public final class NativeTemplateChecks {

    /**
     * Errors while reading the projection file or writing the report propagate to the caller;
     * errors inside a single template do not.
     */
    public static Map<String, Boolean> run(ServerLevel level) throws Exception {
        // TreeSets keep templates and failures sorted and free of duplicates, so the report lists
        // them in a stable order.
        TreeSet<String> failures = new TreeSet<>();
        TreeSet<String> templates = new TreeSet<>();
        int loaded = 0;
        int spawners = 0;
        int filledSpawners = 0;

        try (InputStream input = NativeTemplateChecks.class.getResourceAsStream(
                "/META-INF/cqr-resource-projection.json")) {
            JsonObject report = JsonParser.parseReader(new InputStreamReader(input, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (JsonElement row : report.getAsJsonArray("resources")) {
                String path = row.getAsJsonObject().get("path").getAsString();
                // Only .nbt files under the structure folder count; every other projected resource
                // is ignored.
                if (path.startsWith("data/cqrepoured/structure/") && path.endsWith(".nbt")) {
                    templates.add(path);
                }
            }
        }

        for (String path : templates) {
            // Strips the prefix and the four-character ".nbt": "data/cqrepoured/structure/a/b.nbt"
            // becomes "a/b".
            String name = path.substring("data/cqrepoured/structure/".length(), path.length() - 4);
            try (InputStream input = NativeTemplateChecks.class.getResourceAsStream("/" + path)) {
                // Reads without a size limit on the NBT.
                CompoundTag tag = NbtIo.readCompressed(input, NbtAccounter.unlimitedHeap());
                // A blockInfoList key selects the CQR loader path; files without it are treated as
                // native templates.
                if (tag.contains("blockInfoList")) {
                    CQStructureLoader loader = new CQStructureLoader();
                    loader.readFromNBT(tag);
                    for (CQStructureLoader.BlockInfo block : loader.blocks) {
                        if (block.tileEntityData == null) continue;
                        // Block-entity data goes through replaceDummyRecursive before it is loaded
                        // into any block entity.
                        loader.replaceDummyRecursive(block.tileEntityData, null);
                        // A throwaway block entity is created at BlockPos.ZERO only to test
                        // loading; only SpawnerBlockEntity instances are counted and inspected.
                        if (block.state.getBlock() instanceof EntityBlock entityBlock
                                && entityBlock.newBlockEntity(BlockPos.ZERO, block.state)
                                        instanceof SpawnerBlockEntity spawner) {
                            spawners++;
                            NativeBlockStorage.load(spawner, block.tileEntityData, level.registryAccess());
                            boolean filled = false;
                            for (int slot = 0; slot < spawner.getInventory().getSlots(); slot++) {
                                ItemStack stack = spawner.getInventory().getStackInSlot(slot);
                                if (stack.isEmpty()) continue;
                                filled = true;
                                CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                                // Each non-empty slot must carry a custom-data id that parses and
                                // names a registered entity type; otherwise the failure names the
                                // slot and the id.
                                String id = data == null
                                        ? ""
                                        : data.copyTag().getString("id").orElse("");
                                Identifier key = Identifier.tryParse(id);
                                if (key == null || !BuiltInRegistries.ENTITY_TYPE.containsKey(key)) {
                                    failures.add(name + ": spawner slot " + slot + " invalid entity " + id);
                                }
                            }
                            // An empty spawner is a failure only when its authored tile data held
                            // a soul bottle somewhere.
                            if (filled) {
                                filledSpawners++;
                            } else if (hasBottle(block.tileEntityData)) {
                                failures.add(name + ": authored soul bottle lost while loading spawner");
                            }
                        }
                    }
                    // A CQR template counts as loaded only with all three size axes positive and
                    // at least one block.
                    if (loader.size.getX() > 0 && loader.size.getY() > 0
                            && loader.size.getZ() > 0 && !loader.blocks.isEmpty()) {
                        loaded++;
                    } else {
                        failures.add(name + ": empty CQR template");
                    }
                } else {
                    // Native templates are looked up by the same name under cqrepoured, e.g.
                    // cqrepoured:a/b, and need a positive size on every axis.
                    Optional<StructureTemplate> vanilla = level.getStructureTemplateManager()
                            .get(Identifier.fromNamespaceAndPath("cqrepoured", name));
                    if (vanilla.isPresent() && vanilla.get().getSize().getX() > 0
                            && vanilla.get().getSize().getY() > 0
                            && vanilla.get().getSize().getZ() > 0) {
                        loaded++;
                    } else {
                        failures.add(name + ": native template missing or empty");
                    }
                }
                // Palette, block-entity, entity and item scans run for both formats; a missing
                // list reads as empty and adds nothing.
                palette(tag.getListOrEmpty("palette"), name, failures);
                // palettes holds one list per alternative palette; entries that are not lists are
                // skipped.
                for (Tag alternative : tag.getListOrEmpty("palettes")) {
                    if (alternative instanceof ListTag list) palette(list, name, failures);
                }
                for (Tag block : tag.getListOrEmpty("blocks")) {
                    if (!(block instanceof CompoundTag compound)) continue;
                    CompoundTag be = compound.getCompoundOrEmpty("nbt");
                    String id = be.getString("id").orElse("");
                    // Only cqrepoured ids are checked. Identifier.parse throws on a malformed id,
                    // and the catch below records that as a failure for the template.
                    if (id.startsWith("cqrepoured:") && !BuiltInRegistries.BLOCK_ENTITY_TYPE
                            .containsKey(Identifier.parse(id))) {
                        failures.add(name + ": block entity " + id);
                    }
                }
                for (Tag entity : tag.getListOrEmpty("entities")) {
                    if (!(entity instanceof CompoundTag compound)) continue;
                    String id = compound.getCompoundOrEmpty("nbt").getString("id").orElse("");
                    if (id.startsWith("cqrepoured:") && !BuiltInRegistries.ENTITY_TYPE
                            .containsKey(Identifier.parse(id))) {
                        failures.add(name + ": entity " + id);
                    }
                }
                // The whole tag goes through a fresh loader's replaceDummyRecursive only after the
                // other scans, and before the item walk.
                new CQStructureLoader().replaceDummyRecursive(tag, null);
                items(tag, name, failures);
            } catch (Exception error) {
                failures.add(name + ": " + error);
            }
        }

        LinkedHashMap<String, Boolean> checks = new LinkedHashMap<>();
        // Passes only for exactly 297 templates in the projection.
        checks.put("all_297_original_templates_present", templates.size() == 297);
        // Counts both formats together, so a single unloaded template fails this check.
        checks.put("all_original_templates_load_with_their_real_format", loaded == templates.size());
        checks.put("all_template_custom_registry_references_resolve", failures.isEmpty());
        // Needs at least one spawner seen and at least one with a non-empty inventory.
        checks.put("authored_spawner_blocks_actually_loaded", spawners > 0 && filledSpawners > 0);

        LinkedHashMap<String, Object> report = new LinkedHashMap<>();
        report.put("checked_at", Instant.now().toString());
        report.put("templates", templates.size());
        report.put("loaded", loaded);
        report.put("spawner_blocks_loaded", spawners);
        report.put("filled_spawner_blocks", filledSpawners);
        report.put("failures", failures);
        report.put("checks", checks);
        // passed is true only when every check is true.
        report.put("passed", checks.values().stream().allMatch(Boolean::booleanValue));
        // The path is relative to the working directory, and the report file is overwritten on
        // each run.
        Files.createDirectories(Path.of("qa"));
        Files.writeString(Path.of("qa/cqr-template-runtime.json"),
                new GsonBuilder().setPrettyPrinting().create().toJson(report) + "\n");
        return checks;
    }

    /**
     * Each palette entry is remapped through remapLegacyBlockStateTag before its Name is read, so
     * legacy names are checked in remapped form.
     */
    private static void palette(ListTag palette, String name, Set<String> failures) {
        for (Tag row : palette) {
            if (!(row instanceof CompoundTag compound)) continue;
            String id = CQStructureLoader.remapLegacyBlockStateTag(compound).getString("Name").orElse("");
            if (id.startsWith("cqrepoured:")
                    && !BuiltInRegistries.BLOCK.containsKey(Identifier.parse(id))) {
                failures.add(name + ": palette block " + id);
            }
        }
    }

    /**
     * Walks compounds and lists depth-first. A compound with a Count of zero or less is skipped
     * together with its children. A cqrepoured id, resolved through NativeLegacyIds first, counts
     * as an item only when a Count or count key is present, and must then be a registered item.
     */
    private static void items(Tag value, String name, Set<String> failures) {
        if (value instanceof CompoundTag compound) {
            if (compound.contains("Count") && compound.getIntOr("Count", 0) <= 0) return;
            String id = NativeLegacyIds.resolve(compound.getString("id").orElse(""));
            if (id.startsWith("cqrepoured:")
                    && (compound.contains("Count") || compound.contains("count"))
                    && !BuiltInRegistries.ITEM.containsKey(Identifier.parse(id))) {
                failures.add(name + ": item " + id);
            }
            for (Map.Entry<String, Tag> child : compound.entrySet()) {
                items(child.getValue(), name, failures);
            }
        } else if (value instanceof ListTag list) {
            for (Tag child : list) items(child, name, failures);
        }
    }

    /**
     * Returns true at the first compound with id cqrepoured:soul_bottle and a positive count.
     * Count is read first, then count, with 1 as the default, so {id:"cqrepoured:soul_bottle"}
     * with no count key counts as a bottle.
     */
    private static boolean hasBottle(Tag value) {
        if (value instanceof CompoundTag tag) {
            if (tag.getString("id").orElse("").equals("cqrepoured:soul_bottle")
                    && tag.getIntOr("Count", tag.getIntOr("count", 1)) > 0) return true;
            for (Map.Entry<String, Tag> entry : tag.entrySet()) {
                if (hasBottle(entry.getValue())) return true;
            }
        } else if (value instanceof ListTag list) {
            for (Tag child : list) if (hasBottle(child)) return true;
        }
        return false;
    }

    /**
     * Static entry point only; no instances.
     */
    private NativeTemplateChecks() {
    }
}
