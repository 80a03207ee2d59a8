/*
 * Drives a check of the cape equipment lifecycle across many server ticks. On the first tick with
 * a loaded player, it snapshots that player's state, equips and swaps capes, tests the remove
 * command and a disk save round trip, then waits for the client. Later phases kill the player,
 * find and claim the resulting grave, then repeat the death with keepInventory on. Progress lives
 * in static fields keyed by phase, and every check records its outcome before throwing on failure.
 * finish always restores the snapshot, writes a JSON report and publishes result, which stops all
 * further ticks.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.google.gson.GsonBuilder;

import hu.belnevik.cqrepoured.forge.NativeMovement;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Exercises and verifies the native cape equipment lifecycle on a running server with a connected client. */
@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeCapeChecks {
    /**
     * Null until finish runs. Once it is set, tick returns at once, so the probe runs at most once
     * per process.
     */
    public static volatile Map<String, Boolean> result;
    /** Set while the server waits for the client to observe the equipped cape. */
    public static volatile boolean awaitingClient;
    /**
     * Never set in this class; phase 1 only waits for it to turn true. Being volatile lets a write
     * from another thread reach the server thread.
     */
    public static volatile boolean clientObserved;

    /**
     * Keeps insertion order, so the report lists checks in the order they ran. A repeated key
     * keeps its first position.
     */
    private static final Map<String, Boolean> checks = new LinkedHashMap<>();
    private static boolean started;
    /**
     * Phase 1 waits for the client, phase 2 waits for respawn after the first death and claims the
     * grave, and phase 3 waits for respawn after the keepInventory death.
     */
    private static int phase;
    /**
     * Counts ticks in the current phase. It is reset on every phase change and capped at 400 by
     * the timeout.
     */
    private static int ticks;
    /**
     * This field and the snapshot fields below it, up to originalLevel, are captured on the first
     * run and put back by finish.
     */
    private static boolean previousKeep;
    private static UUID playerId;
    /**
     * Swapped for the new ServerPlayer after each respawn.
     */
    private static ServerPlayer player;
    /**
     * The grave count taken just before the keepInventory death; phase 3 compares against it to
     * prove no grave was added.
     */
    private static int gravesBeforeKeep;
    private static Object grave;
    private static List<ItemStack> inventory;
    private static int selected;
    private static GameType mode;
    private static float health;
    private static float yaw;
    private static float pitch;
    private static Vec3 origin;
    private static ServerLevel originalLevel;
    /**
     * These are reference stacks for ItemStack.matches. The player only ever receives copies of
     * them, so they stay unchanged as expected values.
     */
    private static ItemStack cape;
    private static ItemStack bag;
    private static ItemStack chest;

    private NativeCapeChecks() {
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void tick(final TickEvent.ServerTickEvent.Post event) {
        // Runs only when the client QA property is set, the render-only property is unset, no
        // result exists yet, and qa/wear-runtime.json exists relative to the working directory.
        if (!Boolean.getBoolean("hexxit26.cqr.client.qa")
            || Boolean.getBoolean("hexxit26.cqr.renderonly.qa")
            || NativeCapeChecks.result != null
            || !Files.exists(Path.of("qa/wear-runtime.json"))) {
            return;
        }
        final MinecraftServer server = event.server();

        try {
            // Setup waits until a player exists and their client has loaded. started is set only
            // after that, so these early returns simply retry on the next tick.
            if (!started) {
                if (server.getPlayerList().getPlayers().isEmpty()) {
                    return;
                }

                player = server.getPlayerList().getPlayers().getFirst();
                if (!player.connection.hasClientLoaded()) {
                    return;
                }
                started = true;
                playerId = player.getUUID();
                originalLevel = player.level();
                origin = player.position();
                yaw = player.getYRot();
                pitch = player.getXRot();
                mode = player.gameMode.getGameModeForPlayer();
                health = player.getHealth();
                selected = player.getInventory().getSelectedSlot();
                // Every slot is copied, so later changes to the live inventory cannot alter the
                // snapshot.
                inventory = new ArrayList<>();
                for (int slot = 0; slot < player.getInventory().getContainerSize(); ++slot) {
                    inventory.add(player.getInventory().getItem(slot).copy());
                }
                previousKeep = originalLevel.getGameRules().get(GameRules.KEEP_INVENTORY);
                // keepInventory is turned off so that the first death drops items, which the test
                // expects to land in a new grave.
                originalLevel.getGameRules().set(GameRules.KEEP_INVENTORY, false, server);

                // Start from a known survival state.
                player.closeContainer();
                player.setGameMode(GameType.SURVIVAL);
                player.getInventory().clearContent();
                // The backpack in BODY and the chestplate in CHEST sit beside the SADDLE cape, so
                // later checks can show that the cape slot is independent of both.
                bag = item("hexxit26:purple_backpack");
                chest = new ItemStack(Items.IRON_CHESTPLATE);
                player.setItemSlot(EquipmentSlot.BODY, bag.copy());
                player.setItemSlot(EquipmentSlot.CHEST, chest.copy());

                // Using the golem cape from the main hand must consume the action, move the cape
                // into SADDLE and leave the hand empty. firstItem is taken before use because the
                // hand stack is emptied by it.
                ItemStack first = item("cqrepoured:cape_golem");
                final Item firstItem = first.getItem();
                player.setItemSlot(EquipmentSlot.MAINHAND, first);
                InteractionResult used = player.gameMode.useItem(player, player.level(), first, InteractionHand.MAIN_HAND);
                check("cape_survival_right_click_equips_saddle_slot",
                    used.consumesAction()
                        && player.getItemBySlot(EquipmentSlot.SADDLE).is(firstItem));
                check("cape_survival_equip_consumes_hand_once", player.getMainHandItem().isEmpty());

                // Using a second cape while one is worn swaps them: the golem cape must come back
                // to the hand, and the pirate cape must fill SADDLE.
                cape = item("cqrepoured:cape_pirate");
                player.setItemSlot(EquipmentSlot.MAINHAND, cape.copy());
                player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
                check("cape_swap_returns_previous_cape_to_hand",
                    player.getMainHandItem().is(firstItem)
                        && ItemStack.matches(player.getItemBySlot(EquipmentSlot.SADDLE), cape));
                check("cape_leaves_backpack_and_chest_armor_unchanged",
                    ItemStack.matches(player.getItemBySlot(EquipmentSlot.BODY), bag)
                        && ItemStack.matches(player.getItemBySlot(EquipmentSlot.CHEST), chest));

                // Runs the remove command as the player. It passes only if SADDLE ends up empty
                // and exactly one pirate cape is in the inventory.
                server.getCommands().performPrefixedCommand(
                    player.createCommandSourceStack(), "cqrcape remove");
                check("cape_native_remove_command_returns_one_cape",
                    player.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()
                        && player.getInventory().countItem(cape.getItem()) == 1);

                // Clear the main inventory before equipping the cape for the client phase.
                for (int slot = 0; slot < Inventory.INVENTORY_SIZE; ++slot) {
                    player.getInventory().setItem(slot, ItemStack.EMPTY);
                }
                // Re-equips the pirate cape. With slots 0 to 35 emptied, only the backpack,
                // chestplate and cape remain, which is why the grave later must hold exactly three
                // stacks.
                player.setItemSlot(EquipmentSlot.MAINHAND, cape.copy());
                player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
                // saveAll flushes player data, so the file read back from players/data/<uuid>.dat
                // under the world root reflects the current equipment.
                server.getPlayerList().saveAll();
                CompoundTag saved = NbtIo.readCompressed(server.getWorldPath(LevelResource.ROOT)
                    .resolve("players/data/" + playerId + ".dat"), NbtAccounter.unlimitedHeap());
                // The equipment tag is decoded with registry-aware ops so item references resolve.
                // A decode error throws from getOrThrow and ends the run through finish.
                EntityEquipment equipment = EntityEquipment.CODEC.parse(
                    RegistryOps.create(NbtOps.INSTANCE, server.registryAccess()),
                    saved.getCompoundOrEmpty("equipment")).getOrThrow();
                check("cape_native_player_disk_save_roundtrip",
                    ItemStack.matches(equipment.get(EquipmentSlot.SADDLE), cape));
                check("cape_disk_save_keeps_body_and_chest_independent",
                    ItemStack.matches(equipment.get(EquipmentSlot.BODY), bag)
                        && ItemStack.matches(equipment.get(EquipmentSlot.CHEST), chest));

                // Hands off to the client: awaitingClient is raised, and the tick counter restarts
                // for phase 1.
                awaitingClient = true;
                phase = 1;
                ticks = 0;
                return;
            }

            // Each phase gets 400 ticks. Going over throws, and the catch turns that into a failed
            // report naming the phase.
            if (++ticks > 400) {
                throw new AssertionError("Cape QA timeout in phase " + phase);
            }

            if (phase == 1) {
                if (!clientObserved) {
                    return;
                }
                awaitingClient = false;
                // Recorded as passing, because reaching this line means the client observation has
                // arrived.
                check("cape_owner_native_equipment_and_render_state_sync", true);
                // The player's graves are snapshotted before the death, so the new grave can be
                // found by set difference. If no new grave appears, orElseThrow fails the run.
                HashSet<Object> before = new HashSet<>(owned(server));
                player.setHealth(player.getMaxHealth());
                // Health is topped up, then a generic kill deals Float.MAX_VALUE damage.
                // hurtServer returning true shows that the damage was applied.
                check("cape_fixture_real_native_death",
                    player.hurtServer(player.level(), player.damageSources().genericKill(), Float.MAX_VALUE));
                grave = owned(server).stream()
                    .filter(record -> !before.contains(record))
                    .findFirst()
                    .orElseThrow();
                // The grave's items() accessor is called by reflection. It must return three
                // stacks: the cape once, plus the backpack and the chestplate.
                List<ItemStack> contents = (List<ItemStack>) grave.getClass().getMethod("items").invoke(grave);
                check("cape_real_death_has_one_grave_owner",
                    contents.stream().filter(stack -> ItemStack.matches(stack, cape)).count() == 1);
                check("cape_death_does_not_lose_body_or_chest",
                    contents.size() == 3
                        && contents.stream().anyMatch(stack -> ItemStack.matches(stack, bag))
                        && contents.stream().anyMatch(stack -> ItemStack.matches(stack, chest)));
                phase = 2;
                ticks = 0;
                return;
            }

            // From phase 2 on, a respawn shows up as a different ServerPlayer instance under the
            // same UUID. Until that instance exists and its client has loaded, the tick just
            // waits.
            final ServerPlayer next = server.getPlayerList().getPlayer(playerId);
            if (next == null || next == player || !next.connection.hasClientLoaded()) {
                return;
            }
            player = next;

            // Phase 3 follows the keepInventory death. The cape must still be in SADDLE, the grave
            // count must be unchanged and only one cape may exist; then the run finishes with no
            // failure.
            if (phase == 3) {
                check("cape_keep_inventory_survives_real_respawn",
                    ItemStack.matches(player.getItemBySlot(EquipmentSlot.SADDLE), cape));
                check("cape_keep_inventory_creates_no_additional_grave",
                    owned(server).size() == gravesBeforeKeep);
                check("cape_keep_inventory_has_exactly_one_cape",
                    player.getInventory().countItem(cape.getItem()) == 1);
                finish(server, null);
                return;
            }

            // Phase 2 follows a respawn without keepInventory. The cape went into the grave, so
            // SADDLE must now be empty.
            check("cape_native_respawn_does_not_duplicate_equipped_cape",
                player.getItemBySlot(EquipmentSlot.SADDLE).isEmpty());
            // claim is invoked twice: the first call must return 3 items and the second must
            // return 0. This shows a grave can be claimed only once, leaving exactly one cape.
            Method claim = Class.forName("hu.belnevik.hexxit26.Graves")
                .getMethod("claim", ServerPlayer.class, grave.getClass());
            check("cape_real_grave_claim_returns_all_three_items",
                (Integer) claim.invoke(null, player, grave) == 3);
            check("cape_grave_recovery_exactly_once",
                player.getInventory().countItem(cape.getItem()) == 1
                    && (Integer) claim.invoke(null, player, grave) == 0);

            // Sets up the second scenario: empty inventory, cape back in SADDLE, keepInventory on,
            // and the grave count recorded before dying again.
            player.getInventory().clearContent();
            player.setItemSlot(EquipmentSlot.SADDLE, cape.copy());
            player.level().getGameRules().set(GameRules.KEEP_INVENTORY, true, server);
            gravesBeforeKeep = owned(server).size();
            player.setHealth(player.getMaxHealth());
            check("cape_keep_inventory_native_death",
                player.hurtServer(player.level(), player.damageSources().genericKill(), Float.MAX_VALUE));
            phase = 3;
            ticks = 0;
        } catch (Throwable error) {
            // Every failure ends the run here, including the AssertionError from a false check,
            // and the player is still restored.
            finish(server, error);
        }
    }

    /**
     * Calls Graves.store(server).owned(playerId) by reflection, so this class needs no
     * compile-time reference to that type. It returns the grave records owned by the test player.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> owned(MinecraftServer server) throws Exception {
        final Object store = Class.forName("hu.belnevik.hexxit26.Graves")
            .getMethod("store", MinecraftServer.class)
            .invoke(null, server);
        return (List<Object>) store.getClass().getMethod("owned", UUID.class).invoke(store, playerId);
    }

    /**
     * Runs on success, when failure is null, and on error alike. A restore error becomes the main
     * failure if there was none; otherwise it is attached as suppressed, so neither is lost.
     */
    private static void finish(final MinecraftServer server, final Throwable failure) {
        Throwable exception = failure;
        awaitingClient = false;

        try {
            // Uses the newest ServerPlayer for the UUID, since a respawn may have replaced the
            // cached one.
            if (playerId != null) {
                ServerPlayer current = server.getPlayerList().getPlayer(playerId);
                if (current != null) {
                    player = current;
                }
            }
            // Skipped when setup never took the snapshot.
            if (inventory != null && player != null) {
                for (int slot = 0; slot < inventory.size(); ++slot) {
                    player.getInventory().setItem(slot, inventory.get(slot).copy());
                }
                player.getInventory().setSelectedSlot(selected);
                NativeMovement.teleport(player, originalLevel, origin.x, origin.y, origin.z, yaw, pitch);
                player.setGameMode(mode);
                // Health is restored only for a living player and is capped at the current
                // maximum; for example, a saved 24 with a maximum of 20 becomes 20.
                if (player.isAlive()) {
                    player.setHealth(Math.min(health, player.getMaxHealth()));
                }
                originalLevel.getGameRules().set(GameRules.KEEP_INVENTORY, previousKeep, server);
                player.inventoryMenu.broadcastChanges();
                // Confirms that every snapshot slot matches the live inventory after the restore.
                checks.put("cape_checks_restore_original_equipment",
                    IntStream.range(0, inventory.size())
                        .allMatch(slot -> ItemStack.matches(inventory.get(slot), player.getInventory().getItem(slot))));
            }
        } catch (Throwable restore) {
            if (exception == null) {
                exception = restore;
            } else {
                exception.addSuppressed(restore);
            }
        }

        // Any failure adds a false completion entry, so passed is false even when every recorded
        // check was true.
        if (exception != null) {
            checks.put("cape_probe_completed", false);
        }
        LinkedHashMap<String, Object> report = new LinkedHashMap<>();
        report.put("checks", checks);
        report.put("passed", exception == null && !checks.containsValue(false));
        if (exception != null) {
            StringWriter writer = new StringWriter();
            exception.printStackTrace(new PrintWriter(writer));
            report.put("error", writer.toString());
        }
        // If writing fails, the false entry ends up only in result, not in the file that could not
        // be written.
        try {
            Files.createDirectories(Path.of("qa"));
            Files.writeString(Path.of("qa/cqr-cape-runtime.json"),
                new GsonBuilder().setPrettyPrinting().create().toJson(report) + "\n");
        } catch (Exception error) {
            checks.put("cape_report_written", false);
        }
        // Map.copyOf gives readers an unmodifiable snapshot, and publishing it last stops tick
        // from running again.
        result = Map.copyOf(checks);
    }

    /**
     * Records the outcome before throwing, so a failing key shows as false in the report.
     */
    private static void check(final String key, final boolean pass) {
        checks.put(key, pass);
        if (!pass) {
            throw new AssertionError(key);
        }
    }

    private static ItemStack item(final String id) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)));
    }
}
