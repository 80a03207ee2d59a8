/*
 * Registers every payload of the mod's channel with its type, codec and handler. The
 * client-to-server handlers act for the sending player (dodge, reload, open merchant, entity
 * editor values, menu buttons); the server-to-client one sets a reputation on the client's player.
 */
package com.example.chocolatequest.network;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.faction.EDefaultFaction;
import com.example.chocolatequest.inventory.ContainerCQRMerchant;
import com.example.chocolatequest.item.ItemRevolver;
import com.example.chocolatequest.network.packet.CPacketContainerClickButton;
import com.example.chocolatequest.network.packet.CPacketDodge;
import com.example.chocolatequest.network.packet.CPacketOpenMerchantGui;
import com.example.chocolatequest.network.packet.CPacketReloadFirearm;
import com.example.chocolatequest.network.packet.CPacketSyncEntity;
import com.example.chocolatequest.network.packet.SPacketUpdatePlayerReputation;
import com.example.chocolatequest.registry.ModAttachments;

import dev.gkissel.forgeweave.forge.EntityData;
import dev.gkissel.forgeweave.forge.network.PayloadRegistration;

import hu.belnevik.cqrepoured.forge.qa.NativeRemoteServerChecks;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class ModNetworking {
    private static final EquipmentSlot[] DROP_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS,
            EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};

    public static void register(PayloadRegistration registration) {
        registration.playToServer(CPacketDodge.TYPE, CPacketDodge.STREAM_CODEC, (packet, context) -> dodge(context.player()));
        registration.playToServer(CPacketReloadFirearm.TYPE, CPacketReloadFirearm.STREAM_CODEC, (packet, context) -> reload(context.player()));
        registration.playToServer(CPacketOpenMerchantGui.TYPE, CPacketOpenMerchantGui.STREAM_CODEC,
                (packet, context) -> openMerchant(context.player(), packet.entityId()));
        registration.playToClient(SPacketUpdatePlayerReputation.TYPE, SPacketUpdatePlayerReputation.STREAM_CODEC,
                (packet, context) -> updateReputation(context.player(), packet));
        registration.playToServer(CPacketSyncEntity.TYPE, CPacketSyncEntity.STREAM_CODEC, (packet, context) -> syncEntity(context.player(), packet));
        registration.playToServer(CPacketContainerClickButton.TYPE, CPacketContainerClickButton.STREAM_CODEC,
                (packet, context) -> clickButton(context.player(), packet.button()));
    }

    /**
     * A hop of 0.3 and a push of 0.8 along the movement keys last sent, relative to the facing
     * (left is +X and forward +Z at yaw 0), or straight back with no key held.
     */
    static void dodge(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer) || !player.isAlive() || player.isSpectator()) return;
        Input input = serverPlayer.getLastClientInput();
        double forward = input.forward() ? 1.0D : (input.backward() ? -1.0D : 0.0D);
        double strafe = input.left() ? 1.0D : (input.right() ? -1.0D : 0.0D);
        if (forward == 0.0D && strafe == 0.0D) forward = -1.0D;
        double yaw = Math.toRadians(player.getYRot());
        Vec3 push = new Vec3(strafe * Math.cos(yaw) - forward * Math.sin(yaw), 0.0D, forward * Math.cos(yaw) + strafe * Math.sin(yaw))
                .normalize().scale(0.8D);
        player.setDeltaMovement(player.getDeltaMovement().add(push.x, 0.3D, push.z));
        player.syncVelocity = true;
    }

    static void reload(Player player) {
        ItemStack stack = player.getMainHandItem().getItem() instanceof ItemRevolver ? player.getMainHandItem() : player.getOffhandItem();
        if (stack.getItem() instanceof ItemRevolver revolver && revolver.reload(stack, player) > 0) player.inventoryMenu.broadcastChanges();
    }

    /**
     * Opens the trading menu of a mod mob that is a tavern NPC with offers, then sends the client
     * the offers for the menu just opened.
     */
    static void openMerchant(Player player, int entityId) {
        if (!(player instanceof ServerPlayer serverPlayer) || !(serverPlayer.level().getEntity(entityId) instanceof AbstractEntityCQR mob)
                || !mob.isAlive() || !mob.isTavernNpc() || mob.getOffers().isEmpty()) return;
        // The merchant menu stays open only while this player is the mob's trading player.
        mob.setTradingPlayer(serverPlayer);
        serverPlayer.openMenu(new SimpleMenuProvider((containerId, inventory, owner) -> new ContainerCQRMerchant(containerId, inventory, mob),
                mob.getDisplayName())).ifPresent(containerId -> serverPlayer.sendMerchantOffers(containerId, mob.getOffers(), 1, 0, false, false));
    }

    static void updateReputation(Player clientPlayer, SPacketUpdatePlayerReputation packet) {
        Player target = clientPlayer == null || clientPlayer.getUUID().equals(packet.playerId()) ? clientPlayer
                : clientPlayer.level().getPlayerByUUID(packet.playerId());
        if (target == null || Arrays.stream(EDefaultFaction.values()).noneMatch(faction -> faction.name().equals(packet.faction()))) return;
        EntityData.get(target, ModAttachments.PLAYER_REPUTATION).setReputation(EDefaultFaction.valueOf(packet.faction()), packet.reputation());
    }

    /**
     * For a mod mob the sender leads, percentages become factors: health scale 200 -> 2.0, drop
     * chance 17 -> 0.17, size 125 -> 1.25. The mob's saved state carries them to the clients.
     */
    static void syncEntity(Player player, CPacketSyncEntity packet) {
        if (!(player.level().getEntity(packet.entityId()) instanceof AbstractEntityCQR mob) || player.level().isClientSide()
                || mob.getLeader() != player) return;
        mob.setHealthScale(packet.healthScaling() / 100.0F);
        int[] chances = packet.dropChances();
        for (int i = 0; i < DROP_SLOTS.length; i++) mob.setDropChance(DROP_SLOTS[i], chances[i] / 100.0F);
        mob.setSizeVariation(packet.sizeScaling() / 100.0F);
    }

    static void clickButton(Player player, int button) {
        AbstractContainerMenu menu = player.containerMenu;
        boolean applied = menu.stillValid(player) && menu.clickMenuButton(player, button);
        if (applied) menu.broadcastChanges();
        NativeRemoteServerChecks.observeButton(player, button, applied);
    }

    private ModNetworking() {
    }
}
