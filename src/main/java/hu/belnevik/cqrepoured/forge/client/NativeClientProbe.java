/*
 * Runs an opt-in client-side QA pass, driven by client ticks once a singleplayer world is loaded.
 * tick first handles the cape and multipart hitbox handshakes. It then waits for server-side base
 * reports under qa/ and for the cape, multipart and legacy-gear results, and runs inspect, which
 * probes baked GeckoLib resources, item models, entity renderers and head-armor render states.
 * Every outcome lands in the shared checks map, with stack traces in errors. If all pass, Preview
 * pages and then each chronicle chapter are shown and screenshotted. finish then adds log-based
 * checks, writes qa/cqr-client-runtime.json and stops the client.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.client.gui.book.CQChronicleScreen;
import com.example.chocolatequest.client.gui.book.ChronicleData;
import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.entity.projectile.AbstractEntityLaser;
import com.geckolib.cache.GeckoLibResources;
import com.geckolib.cache.model.GeoBone;
import com.geckolib.constant.DataTickets;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hu.belnevik.cqrepoured.forge.qa.NativeCapeChecks;
import hu.belnevik.cqrepoured.forge.qa.NativeLegacyGearChecks;
import hu.belnevik.cqrepoured.forge.qa.NativeMultipartLiveChecks;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Opt-in local proof that every registered CQR entity can reach the real Minecraft submission path.
 */
@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeClientProbe {
    /**
     * Counts submissions per item path and ignores the bone and model. merge stores 1 on the first
     * call and adds 1 after that, so two king_crown submissions leave 2. Only the path is kept, so
     * items from different namespaces with the same path share one count. finish reads these
     * counts.
     */
    public static void armorSubmitted(ItemStack stack, GeoBone bone, Model<?> model) {
        armorSubmissions.merge(BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath(), 1, Integer::sum);
    }

    /**
     * Insertion order is kept, so the report lists checks in the order they were recorded. Putting
     * an existing key overwrites it, and a single false value fails the run.
     */
    private static final Map<String, Boolean> checks = new LinkedHashMap<>();
    private static final Map<String, Integer> armorSubmissions = new HashMap<>();
    private static final List<String> errors = new ArrayList<>();
    /**
     * Living entities to draw, in creation order; Preview shows them in slices of 24.
     */
    private static final List<LivingEntity> previews = new ArrayList<>();
    /**
     * Keyed by object identity, so each head-armor fixture keeps its own label even when several
     * entities share a type. Entities without an entry are labelled by their type path.
     */
    private static final Map<LivingEntity, String> previewLabels = new IdentityHashMap<>();
    /**
     * started flips once, when inspection begins, and is never reset; finished makes every later
     * tick a no-op.
     */
    private static boolean started;
    private static boolean finished;
    /**
     * Becomes true after the last preview page and switches tick to the chronicle stage.
     */
    private static boolean bookStage;
    private static int ticks;
    /**
     * pageTicks counts ticks on the current page and is reset for each page. page and bookPage are
     * zero-based and become 1-based only in file names and check keys.
     */
    private static int pageTicks;
    private static int page;
    private static int bookPage;
    /**
     * Keeps the legacy-gear task from being queued twice.
     */
    private static boolean legacyScheduled;
    /**
     * Written on the integrated server thread and polled from the client tick, hence volatile; at
     * most one of the two is ever set.
     */
    private static volatile Map<String, Boolean> legacyResult;
    private static volatile String legacyFailure;
    /**
     * Each name must have a qa/<name>-runtime.json report whose passed flag is true.
     */
    private static final String[] BASE = new String[]{"network", "backpack", "port-support", "entity-data",
            "condition", "fluid", "elite", "drawers", "forgeweave", "grave", "loot", "wear"};

    /**
     * Each call either advances one stage or returns early to retry on the next tick, so the order
     * of the gates below is the order of the run.
     */
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent.Post event) {
        if (!Boolean.getBoolean("hexxit26.cqr.client.qa") || finished) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        // The legacy-gear check needs the integrated server, so a multiplayer session never moves
        // past this point.
        if (mc.level == null || mc.player == null || mc.getSingleplayerServer() == null) {
            return;
        }
        // Retried every tick until clientObserved is set; if the boss is not yet in the client
        // level, nothing happens. A thrown error is stored in clientError but leaves
        // clientObserved false, so the next tick tries again and overwrites it.
        if (NativeMultipartLiveChecks.request && !NativeMultipartLiveChecks.clientObserved) {
            try {
                if (mc.level.getEntity(NativeMultipartLiveChecks.bossId) instanceof EntityCQRExterminator boss) {
                    PartEntity<?>[] parts = boss.getParts();
                    // Parts are matched to partIds by index, so a shorter partIds array raises an
                    // index exception that ends up in clientError.
                    for (int i = 0; i < parts.length; i++) {
                        if (parts[i].getId() != NativeMultipartLiveChecks.partIds[i]
                                || !mc.level.getPartEntities().contains(parts[i])) {
                            throw new AssertionError("Native client hitbox missing or mismatched at " + i);
                        }
                    }
                    var part = mc.level.getPartEntities().stream()
                            .filter(entity -> entity.getId() == NativeMultipartLiveChecks.attackPartId)
                            .findFirst().orElseThrow();
                    if (!part.isPickable()) {
                        throw new AssertionError("Native client hitbox cannot be targeted");
                    }
                    // Attacking through gameMode sends the hit the normal client way, so the
                    // server side can observe it on the part with attackPartId.
                    mc.gameMode.attack(mc.player, part);
                    NativeMultipartLiveChecks.clientObserved = true;
                }
            } catch (Throwable throwable) {
                NativeMultipartLiveChecks.clientError = throwable.toString();
            }
        }
        if (NativeCapeChecks.awaitingClient) {
            // Only the pirate cape in the saddle slot is probed; any other item leaves
            // awaitingClient pending.
            ItemStack cape = mc.player.getItemBySlot(EquipmentSlot.SADDLE);
            if (BuiltInRegistries.ITEM.getKey(cape.getItem()).toString()
                    .equals("cqrepoured:cape_pirate")) {
                EntityRenderer renderer = mc.getEntityRenderDispatcher().getRenderer(mc.player);
                // The double cast through Object is needed because the compile-time types are
                // unrelated; at runtime the state is expected to implement NativeCapeState.
                AvatarRenderState state = (AvatarRenderState) (Object) renderer.createRenderState(mc.player, 0.5F);
                var texture = ((NativeCapeState) state).cqCape();
                // Counts as observed only when the texture is set and actually present in the
                // resource manager; otherwise the probe repeats next tick.
                if (texture != null && mc.getResourceManager().getResource(texture).isPresent()) {
                    NativeCapeChecks.clientObserved = true;
                }
            }
        }
        // ticks counts every tick after the world is ready, including preview and book pages, so
        // this one limit covers the waiting and both visual stages. At 65 ticks per preview page
        // and 25 per chapter, four preview pages and ten chapters use 510 of it.
        if (++ticks > 3_600) {
            errors.add("CQR client QA timed out waiting for base tests/previews");
            finish(mc);
            return;
        }
        if (!started) {
            // Render-only mode skips every prerequisite and goes straight to inspection.
            if (!Boolean.getBoolean("hexxit26.cqr.renderonly.qa")) {
                for (String base : BASE) {
                    if (!Files.exists(Path.of("qa/" + base + "-runtime.json"))) {
                        return;
                    }
                }
                // Each gate returns early, so results are copied only up to the first missing
                // prerequisite and copied again on later ticks. The repeated putAll just
                // overwrites the same keys.
                if (NativeCapeChecks.result == null) {
                    return;
                }
                checks.putAll(NativeCapeChecks.result);
                if (NativeMultipartLiveChecks.result == null) {
                    return;
                }
                checks.putAll(NativeMultipartLiveChecks.result);
                // The legacy checks run on the server thread against the server's player, looked
                // up by UUID because the client player is a different object. Map.copyOf rejects
                // null keys or values, which then surfaces as a failure. The return defers reading
                // the result to later ticks.
                if (!legacyScheduled) {
                    legacyScheduled = true;
                    IntegratedServer server = mc.getSingleplayerServer();
                    UUID playerId = mc.player.getUUID();
                    server.execute(() -> {
                        try {
                            legacyResult = Map.copyOf(NativeLegacyGearChecks.run(server.getPlayerList().getPlayer(playerId)));
                        } catch (Throwable throwable) {
                            StringWriter writer = new StringWriter();
                            throwable.printStackTrace(new PrintWriter(writer));
                            legacyFailure = writer.toString();
                        }
                    });
                    return;
                }
                // A legacy failure ends the run at once and carries the full stack trace into the
                // report.
                if (legacyFailure != null) {
                    errors.add(legacyFailure);
                    finish(mc);
                    return;
                }
                if (legacyResult == null) {
                    return;
                }
                checks.putAll(legacyResult);
            }
            // Set before inspect, so a throwing inspection is recorded once as client_inspection
            // and never retried.
            started = true;
            try {
                inspect(mc);
            } catch (Throwable throwable) {
                recordError("client_inspection", throwable);
            }
            // The visual stages run only if nothing has failed so far; any false check or error
            // goes straight to finish.
            if (errors.isEmpty() && !checks.containsValue(false)) {
                mc.gui.setScreen(new Preview());
                pageTicks = 0;
            } else {
                finish(mc);
            }
            return;
        }
        if (bookStage) {
            // The screenshot at tick 18 and the check at tick 25 give each chapter time to render.
            // The check only confirms that the chronicle screen is still open.
            if (++pageTicks == 18) {
                Screenshot.grab(mc.gameDirectory, "cqr-book-page-" + (bookPage + 1) + ".png",
                        mc.gameRenderer.mainRenderTarget(), 1, unused -> {
                        });
            }
            if (pageTicks >= 25) {
                checks.put("chronicle_page_rendered_" + (bookPage + 1),
                        mc.gui.screen() instanceof CQChronicleScreen);
                bookPage++;
                pageTicks = 0;
                // The chapters are rebuilt to get their count. With three chapters, pages 1 to 3
                // are checked and finish runs on the third advance.
                if (bookPage >= ChronicleData.buildChapters().size()) {
                    finish(mc);
                    return;
                }
                try {
                    // The open screen is switched in place by writing its private currentChapter
                    // field. If that screen is no longer a CQChronicleScreen, setInt throws and
                    // the run ends with chronicle_navigation.
                    Field field = CQChronicleScreen.class.getDeclaredField("currentChapter");
                    field.setAccessible(true);
                    field.setInt(mc.gui.screen(), bookPage);
                } catch (Throwable throwable) {
                    recordError("chronicle_navigation", throwable);
                    finish(mc);
                }
            }
            return;
        }
        // The screenshot is taken at tick 50, and the page is judged at tick 65.
        if (++pageTicks == 50) {
            Screenshot.grab(mc.gameDirectory, "cqr-mobs-page-" + (page + 1) + ".png",
                    mc.gameRenderer.mainRenderTarget(), 1, unused -> {
                    });
        }
        if (pageTicks < 65) {
            return;
        }
        checks.put("preview_page_rendered_" + (page + 1), mc.gui.screen() instanceof Preview);
        page++;
        pageTicks = 0;
        // Stops once the pages shown cover all previews. With 50 previews, pages 1 to 3 are shown,
        // page becomes 3, and 72 >= 50 switches to the book. With no previews, one empty page is
        // still checked.
        if (page * 24 >= previews.size()) {
            bookStage = true;
            mc.gui.setScreen(new CQChronicleScreen());
        }
    }

    /**
     * The item and entity loops catch errors per id. An exception from the base reports, the
     * resource projection or the head-armor fixtures escapes instead and aborts the rest of the
     * inspection.
     */
    private static void inspect(Minecraft mc) throws Exception {
        if (!Boolean.getBoolean("hexxit26.cqr.renderonly.qa")) {
        for (String base : BASE) {
            JsonObject baseReport = JsonParser.parseString(Files.readString(Path.of("qa/" + base + "-runtime.json"))).getAsJsonObject();
            // A report without a passed field counts as false; a non-boolean value throws instead.
            checks.put("base_" + base, baseReport.has("passed") && baseReport.get("passed").getAsBoolean());
        }
        }

        // Every packaged GeckoLib model and animation JSON listed in the provenance file must have
        // an entry in GeckoLib's baked cache.
        try (InputStream inputStream = NativeClientProbe.class.getResourceAsStream("/META-INF/cqr-resource-projection.json")) {
            if (inputStream == null) {
                throw new IllegalStateException("Packaged resource provenance is missing");
            }
            JsonObject report = JsonParser.parseReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : report.getAsJsonArray("resources")) {
                String path = element.getAsJsonObject().get("path").getAsString();
                for (String category : new String[] { "models", "animations" }) {
                    String prefix = "assets/cqrepoured/geckolib/" + category + "/";
                    if (!path.startsWith(prefix) || !path.endsWith(".json")) {
                        continue;
                    }
                    // For the path assets/cqrepoured/geckolib/models/x.json, the identifier built
                    // is cqrepoured:geckolib/models/x.json, which stripPrefixAndSuffix turns into
                    // the key form the caches use.
                    var id = GeckoLibResources.stripPrefixAndSuffix(
                            Identifier.fromNamespaceAndPath("cqrepoured", "geckolib/" + category + "/"
                                    + path.substring(prefix.length())));
                    boolean baked = category.equals("models")
                            ? GeckoLibResources.getBakedModels().cache().containsKey(id)
                            : GeckoLibResources.getBakedAnimations().cache().containsKey(id);
                    checks.put("baked_" + category + "_" + id.getPath(), baked);
                }
            }
        }

        // ensureId must leave an entity that already has a real ID untouched; the player is the
        // control case.
        int playerId = mc.player.getId();
        NativePreviewEntities.ensureId(mc.player);
        checks.put("preview_helper_preserves_real_entity_id", playerId == mc.player.getId());

        for (var id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals("cqrepoured")) {
                continue;
            }
            try {
                var state = new ItemStackRenderState();
                // Resolved in the GUI display context with the player as holder; an empty state
                // means the item has no usable model.
                mc.getItemModelResolver().updateForLiving(state,
                        new ItemStack(BuiltInRegistries.ITEM.getValue(id)),
                        ItemDisplayContext.GUI, mc.player);
                checks.put("item_resolves_" + id.getPath(), !state.isEmpty());
            } catch (Throwable throwable) {
                recordError("item_" + id.getPath(), throwable);
            }
        }
        for (var id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (!id.getNamespace().equals("cqrepoured")) {
                continue;
            }
            try {
                var type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
                // create may return null, which then surfaces as an exception recorded for this
                // id.
                Entity entity = type.create(mc.level, EntitySpawnReason.LOAD);
                // Calling ensureId twice checks that it assigns a negative preview ID and that a
                // second call changes nothing.
                NativePreviewEntities.ensureId(entity);
                int previewId = entity.getId();
                NativePreviewEntities.ensureId(entity);
                checks.put("preview_id_stable_" + id.getPath(),
                        previewId == entity.getId() && previewId < 0);
                entity.snapTo(mc.player.getX(), mc.player.getY(), mc.player.getZ(), 0F, 0F);
                // Projectiles and lasers get the player as owner or caster, so renderers that read
                // those fields have a value.
                if (entity instanceof Projectile projectile) {
                    projectile.setOwner(mc.player);
                }
                if (entity instanceof AbstractEntityLaser laser) {
                    laser.caster = mc.player;
                }
                // CQR mobs wear a sword and four CQR armor pieces, so worn armor shows in the
                // previews. A missing fixture throws and records the whole entity as failed.
                if (entity instanceof AbstractEntityCQR mob) {
                    mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                    mob.setItemSlot(EquipmentSlot.HEAD, item("inquisition_helmet"));
                    mob.setItemSlot(EquipmentSlot.CHEST, item("slime_chestplate"));
                    mob.setItemSlot(EquipmentSlot.LEGS, item("turtle_leggings"));
                    mob.setItemSlot(EquipmentSlot.FEET, item("heavy_iron_boots"));
                }
                var renderer = mc.getEntityRenderDispatcher().getRenderer(entity);
                // 0.5F is the partial tick used for every extraction in this probe.
                var state = renderer.createRenderState(entity, 0.5F);
                checks.put("renderer_extracts_" + id.getPath(), state != null);
                // For CQR GeckoLib renderers, the model's texture for the extracted state must
                // equal the renderer's texture for the entity and must exist. The cast throws if
                // the state is not a NativeCQRRenderState, which fails this id.
                if (renderer instanceof NativeGeoEntityRenderer cqRenderer) {
                    var model = cqRenderer.getGeoModel();
                    checks.put("renderer_texture_override_" + id.getPath(),
                            model.getTextureResource((NativeCQRRenderState) state)
                                    .equals(cqRenderer.getTextureLocation(entity)));
                    checks.put("renderer_texture_exists_" + id.getPath(),
                            mc.getResourceManager().getResource(model.getTextureResource((NativeCQRRenderState) state)).isPresent());
                }
                // Only living entities are previewed; projectiles and other entities are checked
                // but not drawn.
                if (entity instanceof LivingEntity living) {
                    previews.add(living);
                }
            } catch (Throwable throwable) {
                recordError("entity_" + id.getPath(), throwable);
            }
        }

        // The crown armor model must show only its head part.
        NativeCrownArmorModel crownModel = new NativeCrownArmorModel();
        // The model is freshly built, so only the visibility set at construction is checked.
        checks.put("crown_model_only_renders_head",
                crownModel.head.visible && !crownModel.hat.visible && !crownModel.body.visible
                        && !crownModel.rightArm.visible && !crownModel.leftArm.visible
                        && !crownModel.rightLeg.visible && !crownModel.leftLeg.visible);

        // Ensure every supported host extracts and retains the complete head-armor state.
        for (String entityId : new String[] { "minecraft:zombie", "cqrepoured:cq_zombie", "cqrepoured:cq_human" }) {
            // Three hosts times two helmets give six labelled previews, such as
            // "cqrepoured:cq_zombie / king_crown". The cast to LivingEntity and the item lookups
            // are not caught here.
            for (String armorId : new String[] { "king_crown", "helmet_dragon" }) {
                var type = BuiltInRegistries.ENTITY_TYPE
                        .getValue(Identifier.parse(entityId));
                LivingEntity entity = (LivingEntity) type.create(mc.level,
                        EntitySpawnReason.LOAD);
                NativePreviewEntities.ensureId(entity);
                entity.snapTo(mc.player.getX(), mc.player.getY(), mc.player.getZ(), 0F, 0F);
                entity.setItemSlot(EquipmentSlot.HEAD, item(armorId));
                var renderer = mc.getEntityRenderDispatcher().getRenderer(entity);
                var state = renderer.createRenderState(entity, 0.5F);
                checks.put("headwear_extracts_" + entityId + "_" + armorId,
                        BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())
                                .toString().equals(entityId) && state != null);
                // Only CQR render states carry GeckoLib data, so the vanilla zombie's state skips
                // this check. The head stack must match the fixture in item, count and components.
                if (state instanceof NativeCQRRenderState cqState) {
                    var equipment = cqState.getGeckolibData(DataTickets.EQUIPMENT_BY_SLOT);
                    checks.put("headwear_cqr_equipment_ticket_" + entityId + "_" + armorId,
                            equipment != null && ItemStack.matches(equipment.get(EquipmentSlot.HEAD),
                                    item(armorId)));
                }
                previews.add(entity);
                previewLabels.put(entity, entityId + " / " + armorId);
            }
        }
        // Both humanoid equipment textures must be present in the resource manager.
        for (String name : new String[] { "king_crown", "dragon" }) {
            checks.put("headwear_equipment_texture_" + name,
                    mc.getResourceManager().getResource(Identifier.fromNamespaceAndPath(
                            "cqrepoured", "textures/entity/equipment/humanoid/" + name + ".png")).isPresent());
        }
        // An interim report is written with passed false, so a later crash never leaves a passing
        // report on disk.
        write(false);
    }

    /**
     * Unknown ids may resolve to air rather than null, so both count as missing and throw instead
     * of yielding an empty stack.
     */
    private static ItemStack item(String path) {
        var id = Identifier.fromNamespaceAndPath("cqrepoured", path);
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == null || item == Items.AIR) {
            throw new IllegalStateException("Missing armor fixture " + id);
        }
        return new ItemStack(item);
    }

    /**
     * Marks the key false and stores its stack trace in errors; either one alone fails the run.
     */
    private static void recordError(String key, Throwable throwable) {
        checks.put(key, false);
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        errors.add(key + ": " + writer);
    }

    /**
     * passed requires done, a non-empty checks map, no false value and no errors, so an empty or
     * interim run never passes. The file is overwritten on every write, and a write failure is
     * rethrown unchecked.
     */
    private static void write(boolean done) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("checked_at", Instant.now().toString());
        out.put("checks", checks);
        out.put("errors", errors);
        out.put("armor_submissions", armorSubmissions);
        out.put("render_only", Boolean.getBoolean("hexxit26.cqr.renderonly.qa"));
        out.put("preview_entities", previews.size());
        out.put("preview_pages", page);
        out.put("chronicle_pages", bookPage);
        out.put("passed", done && !checks.isEmpty() && !checks.containsValue(false) && errors.isEmpty());
        try {
            Files.createDirectories(Path.of("qa"));
            Files.writeString(Path.of("qa/cqr-client-runtime.json"),
                    new GsonBuilder().setPrettyPrinting().create().toJson(out) + '\n');
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Sets finished first so that later ticks do nothing. Each worn helmet must have been
     * submitted at least once, as counted by armorSubmitted.
     */
    private static void finish(Minecraft mc) {
        finished = true;
        for (String armorId : new String[] { "king_crown", "helmet_dragon" }) {
            checks.put("worn_cqr_armor_submitted_" + armorId, armorSubmissions.getOrDefault(armorId, 0) > 0);
        }
        try {
            // The log is scanned for GeckoLib error lines and for CQR model bake or texture
            // messages; an unreadable log is recorded as read_renderer_log.
            String log = Files.readString(Path.of("logs/latest.log"));
            checks.put("no_geckolib_render_errors", log.lines().noneMatch(line -> line.contains("[ERROR]") && line.contains("[GeckoLib/]")));
            checks.put("no_cqr_item_model_bake_failures", !log.contains("Unable to bake item model: 'cqrepoured:"));
            checks.put("no_cqr_missing_model_texture_references", !log.contains("Missing texture references in model cqrepoured:"));
        } catch (Exception exception) {
            recordError("read_renderer_log", exception);
        }
        // The final report is written before the client stops.
        write(true);
        mc.stop();
    }

    /**
     * Not pausing keeps the integrated server and client ticks running, which the page timers in
     * tick depend on.
     */
    private static final class Preview extends Screen {
        Preview() {
            super(Component.literal("CQR native renderer QA"));
        }

        @Override
        public boolean isPauseScreen() {
            return false;
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            NativeGui.beginFrame();
            super.extractRenderState(graphics, mouseX, mouseY, partialTick);
            graphics.fill(0, 0, width, height, 0xFF18232D);
            graphics.centeredText(font, title, width / 2, 10, 0xFFFFFFFF);
            // A 6 by 4 grid: each cell is width/6 wide and x is its centre. With a width of 480, i
            // = 7 is column 1, row 1, giving x = 40 + 80 = 120 and y = 80 + 68 = 148.
            for (int i = 0; i < 24; i++) {
                int index = page * 24 + i;
                if (index >= previews.size()) {
                    break;
                }
                LivingEntity entity = previews.get(index);
                int x = width / 12 + (i % 6) * width / 6;
                int y = 80 + (i / 6) * 68;
                // Scales each entity to about 30 units high, capped at 24. A mob 1.95 tall gets
                // 30/1.95 ≈ 15.4. The 0.5 floor keeps tiny or zero-height entities at 24 without
                // dividing by zero.
                float scale = Math.min(24F, 30F / Math.max(0.5F, entity.getBbHeight()));
                NativeGui.entity(graphics, x, y, scale, 25F, entity);
                String label = previewLabels.getOrDefault(entity, BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath());
                // Labels are trimmed to the cell width minus 5 so neighbouring labels do not
                // overlap.
                graphics.centeredText(font, font.plainSubstrByWidth(label, width / 6 - 5), x, y + 3, 0xFFEEEEEE);
            }
        }
    }
}
