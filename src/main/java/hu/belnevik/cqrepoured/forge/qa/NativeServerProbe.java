/*
 * Runs a one-shot self-test when the server finishes starting, but only when the system property
 * `hexxit26.cqr.qa` is true. It counts the `cqrepoured` items and blocks and merges the results of
 * the other check classes. It then builds every `cqrepoured` entity type, checks that story bosses
 * carry the no-infernal tag and that exterminator parts keep their size when moved, and collects
 * everything into one report. The report goes to `qa/cqr-server-runtime.json`, and the server is
 * halted in every case.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.google.gson.GsonBuilder;

import hu.belnevik.cqrepoured.forge.legacy.NativeLegacyItems;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeServerProbe {
    @SubscribeEvent
    public static void started(ServerStartedEvent event) {
        if (!Boolean.getBoolean("hexxit26.cqr.qa")) {
            return;
        }
        var report = new LinkedHashMap<String, Object>();
        var checks = new LinkedHashMap<String, Boolean>();
        var errors = new ArrayList<String>();
        report.put("checked_at", Instant.now().toString());
        report.put("checks", checks);
        report.put("errors", errors);
        // Always false here, since this probe only runs on the server.
        report.put("client_gameplay_verified", false);
        try {
            var server = event.getServer();
            checks.put("dedicated_server_started", true);

            long items = BuiltInRegistries.ITEM.keySet().stream()
                    .filter(id -> id.getNamespace().equals("cqrepoured")).count();
            long blocks = BuiltInRegistries.BLOCK.keySet().stream()
                    .filter(id -> id.getNamespace().equals("cqrepoured")).count();
            report.put("registered_items", items);
            report.put("registered_blocks", blocks);
            // Requires an exact count of 263 plus the size of `NativeLegacyItems.IDS`; with 5
            // legacy IDs, for example, exactly 268 items must be registered.
            checks.put("all_263_original_items_registered", items == 263 + NativeLegacyItems.IDS.size());
            checks.put("blocks_registered", blocks > 10);
            // Results are merged in a fixed order, and a key reported by a later suite replaces
            // the same key from an earlier one.
            checks.putAll(NativeInventoryChecks.run(server.registryAccess()));
            checks.putAll(NativeLegacyEntityChecks.run(server.overworld()));
            checks.putAll(NativeLegacyArmorChecks.run(server.overworld()));
            checks.putAll(NativeSpawnerChecks.run(server.overworld()));
            checks.putAll(NativeStructureProtectionChecks.run(server.overworld()));
            checks.putAll(NativeMultipartDamageChecks.run(server.overworld()));
            checks.putAll(NativeTemplateChecks.run(server.overworld()));

            var entities = new ArrayList<String>();
            for (var id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
                if (!id.getNamespace().equals("cqrepoured")) {
                    continue;
                }
                // Each entity type has its own try block, so one failing type is recorded and the
                // loop moves on to the next.
                try {
                    var type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
                    var entity = type.create(server.overworld(), EntitySpawnReason.MOB_SUMMONED);
                    // Passes only when creation returned an entity of exactly the requested type.
                    boolean pass = entity != null && entity.getType() == type;
                    checks.put("entity_constructs_" + id.getPath(), pass);
                    if (pass) {
                        entities.add(id.toString());
                    }
                    // A null entity throws here and lands in the catch below, which marks the type
                    // as failed and logs the error.
                    if (entity.getClass().getPackageName().startsWith(
                            "com.example.chocolatequest.entity.boss")) {
                        // Any entity whose class sits in the boss package must be tagged
                        // `hexxit26:no_infernal`.
                        checks.put("story_boss_excludes_infernal_" + id.getPath(),
                                type.builtInRegistryHolder().is(TagKey.create(
                                        Registries.ENTITY_TYPE,
                                        Identifier.fromNamespaceAndPath("hexxit26", "no_infernal"))));
                    }
                    if (entity instanceof EntityCQRExterminator boss) {
                        // Parts are numbered in the order `getParts` returns them, giving keys
                        // ending in _0, _1 and so on.
                        int index = 0;
                        for (PartEntity<?> part : boss.getParts()) {
                            float width = part.getBbWidth();
                            float height = part.getBbHeight();
                            // Moves each part and requires its bounding box to keep the width and
                            // height measured before the move, within 0.0001.
                            part.setPos(16, 80, 16);
                            checks.put("multipart_size_stable_after_move_" + index++,
                                    Math.abs(part.getBoundingBox().getXsize() - width) < 0.0001D
                                            && Math.abs(part.getBoundingBox().getYsize() - height) < 0.0001D);
                        }
                    }
                } catch (Throwable error) {
                    checks.put("entity_constructs_" + id.getPath(), false);
                    errors.add(id + ": " + error);
                }
            }
            report.put("constructed_entities", entities);
        } catch (Throwable error) {
            // This key is only ever written as false, so its absence means the probe ran to the
            // end.
            checks.put("probe_completed", false);
            var writer = new StringWriter();
            error.printStackTrace(new PrintWriter(writer));
            errors.add(writer.toString());
        }
        // Passing needs at least one check, every check true and no recorded errors.
        report.put("passed", !checks.isEmpty()
                && checks.values().stream().allMatch(Boolean::booleanValue) && errors.isEmpty());
        try {
            var path = Path.of("qa/cqr-server-runtime.json");
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create()
                    .toJson(report) + "\n");
        } catch (Exception error) {
            throw new IllegalStateException("Cannot save CQR QA report", error);
        } finally {
            // The halt sits in `finally`, so the server stops even when the report cannot be
            // written, and that exception still propagates.
            event.getServer().halt(false);
        }
    }
}
