/*
 * Server tick listener that runs one live multipart probe against a connected client and records
 * the outcome in `result`. It only acts when the client QA system property is set, the render-only
 * property is not, and `NativeCapeChecks` has produced its result. The first eligible tick takes
 * the first player, gives them creative mode and an iron sword, and spawns a stunned, frozen
 * exterminator 2 blocks along +Z. Its entity and part ids are published in static fields. Later
 * ticks count up, raise `request` at tick 20, and finish once `clientObserved` is set and the boss
 * has lost health. A client error, a thrown exception or more than 400 ticks fails the probe
 * instead.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.google.gson.GsonBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeMultipartLiveChecks {
    /**
     * A non-null `result` ends the probe: the tick guard returns early from then on. This class
     * only reads `clientObserved` and `clientError`; it never sets them. The id fields are set
     * once, when the boss spawns.
     */
    public static volatile Map<String, Boolean> result;
    public static volatile boolean request, clientObserved;
    public static volatile String clientError;
    public static int bossId, attackPartId;
    public static int[] partIds;

    private static EntityCQRExterminator boss;
    private static ServerPlayer player;
    private static ItemStack main;
    private static GameType mode;
    private static int ticks;
    private static float health;
    private static final Map<String, Boolean> checks = new LinkedHashMap<>();

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent.Post event) {
        if (!Boolean.getBoolean("hexxit26.cqr.client.qa") || Boolean.getBoolean("hexxit26.cqr.renderonly.qa") || result != null || NativeCapeChecks.result == null) {
            return;
        }
        try {
            if (boss == null) {
                // An empty player list throws here. The catch block then reports the failure, with
                // `boss` and `player` still null, so `finish` skips cleanup.
                player = event.server().getPlayerList().getPlayers().getFirst();
                main = player.getMainHandItem().copy();
                mode = player.gameMode.getGameModeForPlayer();
                player.setGameMode(GameType.CREATIVE);
                player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                boss = (EntityCQRExterminator) BuiltInRegistries.ENTITY_TYPE
                        .getValue(Identifier.parse("cqrepoured:exterminator"))
                        .create(player.level(), EntitySpawnReason.MOB_SUMMONED);
                boss.setNoAi(true);
                boss.setNoGravity(true);
                // The boss is stunned for 1500 ticks because part index 3 is armored and only
                // takes damage while stunned. That part is published as `attackPartId`.
                boss.setStunned(true, 1500);
                boss.snapTo(player.getX(), player.getY(), player.getZ() + 2.0D, 0F, 0F);
                if (!player.level().addFreshEntity(boss)) {
                    throw new AssertionError("Native multipart fixture rejected");
                }
                bossId = boss.getId();
                partIds = Arrays.stream(boss.getParts()).mapToInt(Entity::getId).toArray();
                attackPartId = partIds[3];
                health = boss.getHealth();
                checks.put("live_multipart_every_server_hitbox_registered",
                        Arrays.stream(boss.getParts()).allMatch(player.level().getPartEntities()::contains));
                // The setup tick returns at once. The tick counter starts on the next server tick.
                return;
            }
            // The timeout message includes the client error and the current and starting boss
            // health.
            if (++ticks > 400) {
                throw new AssertionError("Native multipart packet timeout; client=" + clientError
                        + " health=" + boss.getHealth() + "/" + health);
            }
            if (ticks == 20) {
                request = true;
            }
            if (clientError != null) {
                throw new AssertionError(clientError);
            }
            // Success needs both signals: the client reporting that it saw the parts, and real
            // damage reaching the parent boss.
            if (clientObserved && boss.getHealth() < health) {
                checks.put("live_multipart_client_and_server_ids_match", true);
                checks.put("live_multipart_real_client_attack_damages_parent", true);
                finish(null);
            }
        } catch (Throwable failure) {
            finish(failure);
        }
    }

    /**
     * The same `finish` serves success, assertion failures and timeouts. It drops `request`,
     * discards the boss, restores the hand and mode, and records whether cleanup worked. It then
     * writes the report and publishes the result.
     */
    private static void finish(Throwable failure) {
        request = false;
        if (boss != null) {
            boss.remove(Entity.RemovalReason.DISCARDED);
            checks.put("live_multipart_remove_cleans_all_hitboxes",
                    Arrays.stream(boss.getParts()).noneMatch(player.level().getPartEntities()::contains));
        }
        if (player != null && main != null) {
            player.setItemSlot(EquipmentSlot.MAINHAND, main);
            player.setGameMode(mode);
            checks.put("live_multipart_restores_original_hand", ItemStack.matches(main, player.getMainHandItem()));
        }
        if (failure != null) {
            checks.put("live_multipart_probe_completed", false);
        }
        LinkedHashMap<String, Object> report = new LinkedHashMap<>();
        report.put("checks", checks);
        // The report fails if any exception occurred or any check recorded false. On failure the
        // full stack trace is stored under `error`.
        report.put("passed", failure == null && !checks.containsValue(false));
        if (failure != null) {
            StringWriter writer = new StringWriter();
            failure.printStackTrace(new PrintWriter(writer));
            report.put("error", writer.toString());
        }
        try {
            Files.createDirectories(Path.of("qa"));
            Files.writeString(Path.of("qa/cqr-multipart-runtime.json"),
                    new GsonBuilder().setPrettyPrinting().create().toJson(report) + "\n");
        } catch (Exception error) {
            // The report has already been serialized by this point, so this entry only appears in
            // `result`.
            checks.put("live_multipart_report_written", false);
        }
        // `Map.copyOf` gives an unmodifiable snapshot, but it does not keep the insertion order
        // that the `LinkedHashMap` had.
        result = Map.copyOf(checks);
    }

    private NativeMultipartLiveChecks() {}
}
