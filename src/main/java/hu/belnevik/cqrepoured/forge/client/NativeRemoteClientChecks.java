/*
 * Runs a scripted client check against a separate server, turned on by a system property and
 * stepped once per client tick. Each phase sends commands or packets, waits for the result to sync
 * back, and records named pass/fail checks. Phases 0–7 advance only after enough ticks and the
 * right client state, and every advance resets the phase tick counter. Progress snapshots,
 * screenshots and a final JSON report are written out. A failed check throws, tick catches it, and
 * finish writes the report, after which the client stops itself.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.faction.EDefaultFaction;
import com.example.chocolatequest.inventory.ContainerCQREntity;
import com.example.chocolatequest.inventory.ContainerCQRMerchant;
import com.example.chocolatequest.item.ItemRevolver;
import com.example.chocolatequest.network.packet.CPacketContainerClickButton;
import com.example.chocolatequest.network.packet.CPacketOpenMerchantGui;
import com.example.chocolatequest.network.packet.CPacketReloadFirearm;
import com.example.chocolatequest.network.packet.CPacketSyncEntity;
import com.example.chocolatequest.registry.ModAttachments;
import com.google.gson.GsonBuilder;

import dev.gkissel.forgeweave.forge.EntityData;

import hu.belnevik.cqrepoured.forge.NativeNetwork;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeRemoteClientChecks
{
	/**
	 * Insertion order keeps checks in the report in the order they ran, and a repeated name
	 * overwrites its earlier result.
	 */
	private static final Map<String, Boolean> checks = new LinkedHashMap<>();
	private static int phase;
	/**
	 * Counts ticks since the current phase began and is reset on each advance and again in finish.
	 */
	private static int ticks;
	/**
	 * Counts every tick spent in a world, for the overall timeout.
	 */
	private static int total;
	private static boolean done;
	/**
	 * Found in phase 1 and reused by every later phase.
	 */
	private static AbstractEntityCQR human;
	private static EntityCQRExterminator boss;

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent.Post event)
	{
		// Boolean.getBoolean reads a JVM system property, so unless it is set to true the handler
		// returns at once.
		if (!Boolean.getBoolean("hexxit26.cqr.remote.qa"))
		{
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		if (done)
		{
			// After finish, ticks counts up from zero again and the game stops on the 41st tick,
			// leaving time for the report and the stop command.
			if (++ticks > 40)
			{
				mc.stop();
			}
			return;
		}
		// Ticks spent before a player and level exist count toward neither counter.
		if (mc.player == null || mc.level == null)
		{
			return;
		}
		ticks++;
		// At 20 ticks per second, 2400 ticks gives the whole run two minutes, and the failure
		// names the phase it stalled in.
		if (++total > 2400)
		{
			finish(new AssertionError("CQR TCP timeout at phase " + phase));
			return;
		}
		try
		{
			// Every 20th tick overwrites the progress file with a fresh snapshot.
			if (total % 20 == 0)
			{
				LinkedHashMap<String, Object> progress = new LinkedHashMap<>();
				progress.put("phase", phase);
				progress.put("ticks", ticks);
				if (human != null)
				{
					progress.put("sitting", human.isSitting());
					progress.put("health_scale", human.getHealthScale());
					progress.put("size_scale", human.getSizeVariation());
				}
				ItemStack hand = mc.player.getMainHandItem();
				progress.put("main_hand", BuiltInRegistries.ITEM.getKey(hand.getItem()).toString());
				if (hand.getItem() instanceof ItemRevolver gun)
				{
					progress.put("ammo", gun.getLoadedAmmo(hand));
				}
				Files.createDirectories(Path.of("qa"));
				Files.writeString(
						Path.of("qa/cqr-network-client-progress.json"),
						new GsonBuilder().setPrettyPrinting().create().toJson(progress) + "\n");
			}
			if (phase == 0 && ticks > 80)
			{
				// A null integrated server means the client is connected to a separate server
				// process.
				check("remote_separate_dedicated_server_connection", mc.getSingleplayerServer() == null);
				command("cqrprobe prepare");
				phase = 1;
				ticks = 0;
			}
			else if (phase == 1 && ticks > 80)
			{
				// Rescans every tick until both entities have been seen, returning without
				// advancing in the meantime, and the last match in the scan wins.
				for (Entity entity : mc.level.entitiesForRendering())
				{
					if (entity instanceof AbstractEntityCQR mob && mob.getName().getString().equals("CQR TCP fixture"))
					{
						human = mob;
					}
					if (entity instanceof EntityCQRExterminator exterminator)
					{
						boss = exterminator;
					}
				}
				if (human == null || boss == null)
				{
					return;
				}
				check("remote_cqr_entities_received", true);
				check("remote_reputation_s2c_channel", EntityData.get(mc.player, ModAttachments.PLAYER_REPUTATION)
						.getReputation(EDefaultFaction.NPC) == 73);
				check(
						"remote_cape_owner_equipment_sync",
						BuiltInRegistries.ITEM.getKey(mc.player.getItemBySlot(EquipmentSlot.SADDLE).getItem())
								.toString()
								.equals("cqrepoured:cape_pirate"));
				check(
						"remote_backpack_and_chest_coexist",
						BuiltInRegistries.ITEM.getKey(mc.player.getItemBySlot(EquipmentSlot.BODY).getItem())
								.toString()
								.equals("hexxit26:purple_backpack")
								&& mc.player.getItemBySlot(EquipmentSlot.CHEST).is(Items.IRON_CHESTPLATE));
				// All three packets go out together, and later phases wait for their effects
				// rather than for replies.
				NativeNetwork.sendToServer(new CPacketSyncEntity(human.getId(), 200, 17, 18, 19, 20, 21, 22, 125));
				NativeNetwork.sendToServer(new CPacketReloadFirearm());
				NativeNetwork.sendToServer(new CPacketOpenMerchantGui(human.getId()));
				phase = 2;
				ticks = 0;
			}
			else if (phase == 2 && ticks > 40
					&& mc.player.containerMenu instanceof ContainerCQRMerchant merchant)
			{
				check("remote_cqr_merchant_menu_and_screen_open", mc.gui.screen() != null && merchant.getOffers().size() > 0);
				picture("merchant");
				command("cqrprobe menu");
				phase = 3;
				ticks = 0;
			}
			else if (phase == 3 && ticks > 40
					&& mc.player.containerMenu instanceof ContainerCQREntity)
			{
				check("remote_cqr_entity_menu_and_screen_open", mc.gui.screen() != null);
				EquipmentSlot[] slots = {
					EquipmentSlot.HEAD,
					EquipmentSlot.CHEST,
					EquipmentSlot.LEGS,
					EquipmentSlot.FEET,
					EquipmentSlot.MAINHAND,
					EquipmentSlot.OFFHAND
				};
				boolean drops = true;
				for (int i = 0; i < slots.length; i++)
				{
					// The expected drop chance grows by 0.01 per slot index, e.g. HEAD (i=0) 0.17
					// and MAINHAND (i=4) 0.21, with a tolerance of 1.0E-4.
					drops &= Math.abs(human.getDropChances().byEquipment(slots[i]) - (0.17F + i * 0.01F)) < 1.0E-4F;
				}
				check("remote_entity_editor_actual_drop_chances_received", drops);
				picture("entity");
				NativeNetwork.sendToServer(new CPacketContainerClickButton(2));
				phase = 4;
				ticks = 0;
			}
			else if (phase == 4 && ticks > 80)
			{
				// Stays in phase 4 until sitting, health scale 2.0 and size 1.25 have all synced,
				// so a value that never arrives ends in the timeout, not in a failed check.
				if (!human.isSitting()
						|| Math.abs(human.getHealthScale() - 2.0F) > 1.0E-4
						|| Math.abs(human.getSizeVariation() - 1.25) > 1.0E-4)
				{
					return;
				}
				check("remote_entity_edit_and_button_synchronized", true);
				ItemStack gun = mc.player.getMainHandItem();
				// The same waiting rule applies here: the gun must be a revolver loaded to full
				// capacity.
				if (!(gun.getItem() instanceof ItemRevolver revolver)
						|| revolver.getLoadedAmmo(gun) != revolver.getCapacity())
				{
					return;
				}
				check("remote_reload_c2s_and_item_components_sync", true);
				command("cqrprobe attack");
				phase = 5;
				ticks = 0;
			}
			else if (phase == 5 && ticks > 40 && mc.player.getMainHandItem().is(Items.IRON_SWORD))
			{
				// Every boss part must also appear among the level's part entities.
				check(
						"remote_all_native_multipart_hitboxes_received",
						Arrays.stream(boss.getParts()).allMatch(mc.level.getPartEntities()::contains));
				// With fewer than four parts this index throws, and the catch below turns that
				// into a failed run.
				PartEntity<?> part = boss.getParts()[3];
				check("remote_boss_part_can_be_targeted", part.isPickable());
				mc.gameMode.attack(mc.player, part);
				phase = 6;
				ticks = 0;
			}
			else if (phase == 6 && ticks > 60)
			{
				// Aims the camera 1.5 blocks above the boss position so the screenshot shows it.
				mc.player.lookAt(
						EntityAnchorArgument.Anchor.EYES, boss.position().add(0.0, 1.5, 0.0));
				picture("boss");
				command("cqrprobe verify");
				phase = 7;
				ticks = 0;
			}
			else if (phase == 7 && ticks > 30)
			{
				// The server's verify step should have removed the boss.
				check("remote_native_boss_removed_after_server_verification", boss.isRemoved());
				finish(null);
			}
		}
		catch (Throwable error)
		{
			// Any throwable, including the AssertionError from check, ends the run as a failure.
			finish(error);
		}
	}

	private static void command(String command)
	{
		// Requires a connected player, which tick has checked before any phase runs.
		Minecraft.getInstance().player.connection.sendCommand(command);
	}

	private static void picture(String name)
	{
		Minecraft mc = Minecraft.getInstance();
		// The completion message is ignored, so a failed screenshot does not affect the checks.
		Screenshot.grab(
				mc.gameDirectory,
				"cqr-network-" + name + ".png",
				mc.gameRenderer.mainRenderTarget(),
				1,
				message -> {});
	}

	private static void finish(Throwable failure)
	{
		// Setting done stops the phase logic, and ticks restarts to time the stop countdown in
		// tick.
		done = true;
		ticks = 0;
		LinkedHashMap<String, Object> report = new LinkedHashMap<>();
		report.put("checks", checks);
		// Passes only when nothing was thrown and no recorded check is false.
		report.put("passed", failure == null && !checks.containsValue(false));
		report.put("phase", phase);
		report.put("actual_tcp", true);
		if (failure != null)
		{
			StringWriter writer = new StringWriter();
			failure.printStackTrace(new PrintWriter(writer));
			report.put("error", writer.toString());
		}
		try
		{
			Files.createDirectories(Path.of("qa"));
			Files.writeString(
					Path.of("qa/cqr-network-client-runtime.json"),
					new GsonBuilder().setPrettyPrinting().create().toJson(report) + "\n");
		}
		catch (Exception error)
		{
			// Raised inside tick's try, as after phase 7, this is caught and finish runs again
			// with the write error.
			throw new IllegalStateException(error);
		}
		if (failure != null && Minecraft.getInstance().player != null)
		{
			// On failure the server is also told to stop, as long as a player is still connected.
			command("stop");
		}
	}

	private static void check(String name, boolean pass)
	{
		// The result is stored before throwing, so a failed check still shows in the report.
		checks.put(name, pass);
		if (!pass)
		{
			throw new AssertionError(name);
		}
	}

	private NativeRemoteClientChecks()
	{
	}
}
