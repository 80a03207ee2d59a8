/*
 * Registers a gamemaster-only `/cqrprobe` command tree that drives a test across a connected
 * client, and only when the system property `hexxit26.cqr.remote.qa` is true. `prepare` builds a
 * stone floor, spawns a frozen human NPC led by the player and a stunned exterminator boss, then
 * equips the player and sets its NPC reputation. The subcommands must run in the order prepare,
 * menu, attack, verify, because menu and verify dereference the static `human` and `boss` fields
 * that prepare fills. `verify` records pass/fail entries in the shared `checks` map, writes the
 * report and arms `stopTicks`. Until then the tick handler writes a progress snapshot every 20
 * ticks, including the button data recorded by `observeButton`.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.faction.EDefaultFaction;
import com.example.chocolatequest.inventory.ContainerCQREntity;
import com.example.chocolatequest.network.packet.SPacketUpdatePlayerReputation;
import com.example.chocolatequest.registry.ModAttachments;
import com.google.gson.GsonBuilder;

import dev.gkissel.forgeweave.forge.EntityData;
import dev.gkissel.forgeweave.forge.network.PortMenus;

import hu.belnevik.cqrepoured.forge.NativeEntityMenuData;
import hu.belnevik.cqrepoured.forge.NativeMovement;
import hu.belnevik.cqrepoured.forge.NativeNetwork;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeRemoteServerChecks {
    /**
     * Set only by prepare and never cleared, so prepare can run only once per server run.
     */
    private static AbstractEntityCQR human;
    private static EntityCQRExterminator boss;
    /**
     * Boss health captured in prepare before the boss joins the world; verify treats any lower
     * value as a registered hit.
     */
    private static float bossHealth;
    /**
     * Countdown to shutdown in server ticks, where 0 means idle; verify sets it and the tick
     * handler counts it down.
     */
    private static int stopTicks;
    /**
     * Advances only while a fixture exists and drives the 20-tick snapshot cadence.
     */
    private static int elapsed;
    /**
     * The value -1 means no menu button has been observed yet.
     */
    private static int lastButton = -1;
    private static boolean lastButtonApplied;
    /**
     * Class name of the player's open menu at the last button press; it stays empty until the
     * first press.
     */
    private static String buttonMenu = "";
    private static ServerPlayer fixturePlayer;
    /**
     * Insertion order is kept so the JSON lists checks in the order they ran, and a repeated name
     * overwrites its earlier result.
     */
    private static final Map<String, Boolean> checks = new LinkedHashMap<>();

    @SubscribeEvent
    public static void commands(RegisterCommandsEvent event) {
        // `Boolean.getBoolean` is true only when the system property exists and equals "true",
        // ignoring case, so by default the command is never registered.
        if (!Boolean.getBoolean("hexxit26.cqr.remote.qa")) {
            return;
        }
        event.getDispatcher().register(Commands.literal("cqrprobe")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .then(Commands.literal("prepare").executes(context -> {
                    prepare(context.getSource().getPlayerOrException());
                    return 1;
                }))
                .then(Commands.literal("menu").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // Opens a `ContainerCQREntity` bound to the fixture NPC and sends its extra
                    // data through `NativeEntityMenuData.write`; `human` is dereferenced here, so
                    // prepare must have run first.
                    PortMenus.open(player, new SimpleMenuProvider(
                            (id, inventory, owner) -> new ContainerCQREntity(id, inventory, human),
                            human.getDisplayName()), buf -> NativeEntityMenuData.write(buf, human));
                    return 1;
                }))
                .then(Commands.literal("attack").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // Closes any open menu, then swaps the revolver for an iron sword so that the
                    // client's next melee swing is what lowers the boss health checked in verify.
                    player.closeContainer();
                    player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                    return 1;
                }))
                .then(Commands.literal("verify").executes(context -> {
                    verify(context.getSource().getPlayerOrException());
                    return 1;
                })));
    }

    private static void prepare(ServerPlayer player) {
        if (human != null) {
            throw new IllegalStateException("Remote fixture already prepared");
        }
        var level = player.level();
        fixturePlayer = player;
        // Survival mode and an emptied inventory give verify a known start, for example exactly 16
        // bullets.
        player.setGameMode(GameType.SURVIVAL);
        player.getInventory().clearContent();
        // Lays a 13 by 13 stone floor at y 119 over x and z from 11 to 23, under the player at
        // 16.5, the NPC at x 18.5 and the boss at z 18.5.
        for (int x = 11; x <= 23; ++x) {
            for (int z = 11; z <= 23; ++z) {
                level.setBlockAndUpdate(new BlockPos(x, 119, z), Blocks.STONE.defaultBlockState());
            }
        }
        NativeMovement.teleport(player, level, 16.5, 120.0, 16.5, 0.0F, 0.0F);

        human = (AbstractEntityCQR) BuiltInRegistries.ENTITY_TYPE.getValue(
                Identifier.parse("cqrepoured:cq_human")).create(level, EntitySpawnReason.MOB_SUMMONED);
        human.setCustomName(Component.literal("CQR TCP fixture"));
        // Without AI or gravity the NPC stays where it is placed, so the distance and state in the
        // snapshots change only through the tested actions.
        human.setNoAi(true);
        human.setNoGravity(true);
        human.setTavernNpc(true);
        // Makes the test player the NPC's leader; the snapshot reports whether `getLeader` still
        // returns this same player object.
        human.setLeader(player);
        human.snapTo(18.5, 120.0, 16.5, 90.0F, 0.0F);
        // Records whether the level accepted the new entity.
        check("remote_human_fixture_spawned", level.addFreshEntity(human));

        boss = (EntityCQRExterminator) BuiltInRegistries.ENTITY_TYPE.getValue(
                Identifier.parse("cqrepoured:exterminator")).create(level, EntitySpawnReason.MOB_SUMMONED);
        boss.setNoAi(true);
        boss.setNoGravity(true);
        boss.setStunned(true, 20_000);
        boss.snapTo(16.5, 120.0, 18.5, 0.0F, 0.0F);
        // Read before `addFreshEntity`, so the baseline is the boss's starting health.
        bossHealth = boss.getHealth();
        check("remote_boss_fixture_spawned", level.addFreshEntity(boss));

        player.setItemSlot(EquipmentSlot.MAINHAND, item("cqrepoured:revolver"));
        player.getInventory().add(new ItemStack(item("cqrepoured:bullet_iron").getItem(), 16));
        // The backpack goes in the BODY slot, the chestplate in CHEST and the cape in SADDLE;
        // verify confirms that all three still hold their own items.
        player.setItemSlot(EquipmentSlot.BODY, item("hexxit26:purple_backpack"));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.SADDLE, item("cqrepoured:cape_pirate"));
        EntityData.get(player, ModAttachments.PLAYER_REPUTATION)
                .setReputation(EDefaultFaction.NPC, 73);
        // The server sets reputation 73 and pushes the same value to the client, and verify later
        // requires the server value still to be 73.
        NativeNetwork.sendToPlayer(player, new SPacketUpdatePlayerReputation(
                player.getUUID(), EDefaultFaction.NPC.name(), 73));
    }

    private static void verify(ServerPlayer player) {
        // Scale values are compared with a 0.0001 tolerance instead of exact float equality; the
        // check names mark these values as ones the client must send before verify.
        check("remote_c2s_entity_health_scale_applied",
                Math.abs(human.getHealthScale() - 2.0F) < 0.0001D);
        check("remote_c2s_entity_size_scale_applied",
                Math.abs(human.getSizeVariation() - 1.25D) < 0.0001D);
        check("remote_c2s_menu_button_sits_entity", human.isSitting());
        check("remote_c2s_drop_chance_applied",
                Math.abs(human.getDropChances().byEquipment(EquipmentSlot.HEAD) - 0.17D) < 0.0001D
                        && Math.abs(human.getDropChances().byEquipment(EquipmentSlot.OFFHAND) - 0.22D) < 0.0001D);
        check("remote_reputation_server_value_preserved",
                EntityData.get(player, ModAttachments.PLAYER_REPUTATION)
                        .getReputation(EDefaultFaction.NPC) == 73);
        // Prepare gives 16 bullets, so six consumed by a reload leaves 16 - 6 = 10.
        check("remote_reload_consumed_six_real_bullets",
                player.getInventory().countItem(item("cqrepoured:bullet_iron").getItem()) == 10);
        check("remote_native_attack_hit_registered_boss_part", boss.getHealth() < bossHealth);
        check("remote_cape_and_backpack_still_independent",
                player.getItemBySlot(EquipmentSlot.SADDLE).is(item("cqrepoured:cape_pirate").getItem())
                        && player.getItemBySlot(EquipmentSlot.BODY).is(item("hexxit26:purple_backpack").getItem())
                        && player.getItemBySlot(EquipmentSlot.CHEST).is(Items.IRON_CHESTPLATE));
        // The parts array is taken before the boss is discarded so each part can be looked up in
        // the level's part list afterwards.
        var parts = boss.getParts();
        boss.remove(Entity.RemovalReason.DISCARDED);
        human.remove(Entity.RemovalReason.DISCARDED);
        // Passes only when none of the boss parts are still registered with the level.
        check("remote_native_parts_removed_with_boss", Arrays.stream(parts)
                .noneMatch(player.level().getPartEntities()::contains));
        try {
            Files.createDirectories(Path.of("qa"));
            // "passed" is false as soon as any check recorded false, and with no checks at all it
            // is true.
            Files.writeString(Path.of("qa/cqr-network-server-runtime.json"), new GsonBuilder()
                    .setPrettyPrinting().create().toJson(Map.of("checks", checks, "passed",
                            !checks.containsValue(false))) + "\n");
        } catch (Exception error) {
            // A write failure is rethrown before `stopTicks` is set, so in that case the tick
            // handler never halts the server.
            throw new IllegalStateException(error);
        }
        // Halt the server a few seconds after the report is written
        stopTicks = 80;
    }

    /**
     * Keeps only the latest press and the class of the menu the player had open at that moment,
     * for the next progress snapshot.
     */
    public static void observeButton(Player player, int button, boolean applied) {
        lastButton = button;
        lastButtonApplied = applied;
        buttonMenu = player.containerMenu.getClass().getName();
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent.Post event) {
        if (!Boolean.getBoolean("hexxit26.cqr.remote.qa")) {
            return;
        }
        // The countdown runs only while positive and halts exactly once when it reaches zero;
        // verify's 80 halts the server on the 80th following tick.
        if (stopTicks > 0 && --stopTicks == 0) {
            event.server().halt(false);
        }
        // `elapsed` advances only when both fixture fields are set, because of the short-circuit,
        // so the first snapshot comes 20 ticks after prepare and the next ones every 20 ticks.
        if (human != null && fixturePlayer != null && ++elapsed % 20 == 0) {
            // After verify the NPC is removed but the field stays set, so snapshots continue and
            // "human_removed" reports true.
            var state = new LinkedHashMap<String, Object>();
            state.put("sitting", human.isSitting());
            state.put("health_scale", human.getHealthScale());
            state.put("size_scale", human.getSizeVariation());
            state.put("leader_matches", human.getLeader() == fixturePlayer);
            state.put("distance_squared", human.distanceToSqr(fixturePlayer));
            state.put("player_menu", fixturePlayer.containerMenu.getClass().getName());
            state.put("last_button", lastButton);
            state.put("button_applied", lastButtonApplied);
            state.put("button_menu", buttonMenu);
            state.put("bullets", fixturePlayer.getInventory().countItem(item("cqrepoured:bullet_iron").getItem()));
            state.put("human_alive", human.isAlive());
            state.put("human_removed", human.isRemoved());
            state.put("human_health", human.getHealth());
            state.put("human_max_health", human.getMaxHealth());
            try {
                Files.createDirectories(Path.of("qa"));
                // Each snapshot overwrites the previous file, so only the latest state survives.
                Files.writeString(Path.of("qa/cqr-network-server-progress.json"),
                        new GsonBuilder().setPrettyPrinting().create().toJson(state) + "\n");
            } catch (Exception error) {
                throw new IllegalStateException(error);
            }
        }
    }

    /**
     * A later call with the same name replaces the earlier result.
     */
    private static void check(String name, boolean pass) {
        checks.put(name, pass);
    }

    private static ItemStack item(String id) {
        // Builds a single-item stack from the item registered under the given ID.
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)));
    }

    private NativeRemoteServerChecks() {
    }
}
