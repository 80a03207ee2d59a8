/*
 * Keeps each player's client in step with the server's saddle slot, which is where capes are worn.
 * Every server player tick compares the slot with a stored copy and sends an equipment packet only
 * to that player when the two differ. The map of stored copies is the only shared state. Removing
 * an entry on dimension change, logout or an unloaded client forces a resend on the next tick.
 * Clearing the map on server stop starts everything afresh.
 */
package hu.belnevik.cqrepoured.forge;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sends the item in a player's saddle slot to that player's client whenever it changes.
 */
@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeCapeSync {
    /**
     * Last stack sent per player, held as a copy. Weak keys let a discarded player object drop out
     * without explicit removal.
     */
    private static final Map<ServerPlayer, ItemStack> snapshots = new WeakHashMap<>();

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent.Post event) {
        if (!(event.player() instanceof ServerPlayer player)) return;
        // Dropping the snapshot while the client is still loading means the first tick after
        // loading finds no entry and sends the slot.
        if (!player.connection.hasClientLoaded()) { snapshots.remove(player); return; }
        ItemStack current = player.getItemBySlot(EquipmentSlot.SADDLE);
        ItemStack old = snapshots.get(player);
        // A missing entry always sends, so an empty slot is still pushed once. An unchanged stack,
        // compared by ItemStack.matches, sends nothing.
        if (old != null && ItemStack.matches(old, current)) return;
        // Copies are sent and stored so that later changes to the live stack still show up as a
        // difference.
        player.connection.send(new ClientboundSetEquipmentPacket(player.getId(), List.of(Pair.of(EquipmentSlot.SADDLE, current.copy()))));
        snapshots.put(player, current.copy());
    }

    @SubscribeEvent
    public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // A dimension change drops the snapshot, so the next tick re-sends the slot.
        snapshots.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        snapshots.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void stopped(ServerStoppedEvent event) {
        snapshots.clear();
    }

    private NativeCapeSync() {}
}
