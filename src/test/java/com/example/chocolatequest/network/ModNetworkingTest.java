/*
 * The mod's payloads between the joined client and the server: keys, reload, merchant, reputation,
 * entity editor menu and screen, and cape sync.
 */
package com.example.chocolatequest.network;

import static com.example.chocolatequest.TestGame.*;
import static com.example.chocolatequest.faction.EDefaultFaction.NPC;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.attachment.PlayerReputationAttachment;
import com.example.chocolatequest.client.gui.npceditor.GuiMerchant;
import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.event.ModClientEvents;
import com.example.chocolatequest.inventory.*;
import com.example.chocolatequest.item.ItemRevolver;
import com.example.chocolatequest.network.packet.*;
import com.example.chocolatequest.registry.*;
import dev.gkissel.forgeweave.forge.EntityData;
import dev.gkissel.forgeweave.forge.network.PortMenus;
import hu.belnevik.cqrepoured.forge.*;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ModNetworkingTest {

    @Test
    void dodgeKeyWaitsForAPlayerThenPushesBack() {
        // The client player is nulled to check that a dodge press with no player sends nothing.
        // The finally block restores it even if the click throws, because every later test needs
        // `MC.player`.
        var local = MC.player;
        MC.player = null;
        try {
            ModClientEvents.DODGE_KEY.click();
            MC.tick(); // no player: nothing sent, the press stays queued
        } finally {
            MC.player = local;
        }
        // Movement is zeroed so that any motion measured after the ticks comes from the dodge
        // packet the queued press sends once the player is back.
        player().setDeltaMovement(Vec3.ZERO);
        tick(2);
        Vec3 m = player().getDeltaMovement(), look = player().getLookAngle();
        // `y > 0` means an upward hop. A negative dot product of the horizontal motion with the
        // look vector means the push goes against the facing direction: facing (0, 0, 1) with
        // motion z = -0.4 gives -0.4.
        assertTrue(m.y > 0 && m.x * look.x + m.z * look.z < 0, m.toString());
        // Motion is reset, and one more tick is run, so the push does not carry into other tests
        // that share this player.
        player().setDeltaMovement(Vec3.ZERO);
        tick(1);
    }

    @Test
    void reloadKeySendsOnlyWithARevolverHeld() {
        var p = player();
        ItemStack gun = new ItemStack(ModItems.REVOLVER.get());
        p.setItemSlot(MAINHAND, gun);
        p.getInventory().add(new ItemStack(ModItems.BULLET_IRON.get(), 16));
        // The revolver and bullets are set only on the server. This press happens before any sync,
        // so the client sees an empty hand and sends no reload, and the ammo stays 0.
        ModClientEvents.RELOAD_FIREARM_KEY.click();
        MC.tick(); // the client holds no revolver yet
        tick(2);
        assertEquals(0, ammo(gun));
        // After the two ticks the client holds the revolver, so this press sends the reload. It
        // loads six rounds and 16 - 6 = 10 bullets stay in the inventory.
        ModClientEvents.RELOAD_FIREARM_KEY.click();
        tick(3);
        assertEquals(6, ammo(gun));
        assertEquals(10, p.getInventory().countItem(ModItems.BULLET_IRON.get()));
        // The loaded count also shows on the client's copy of the held stack, so the change was
        // synced back.
        assertEquals(6, ammo(MC.player.getMainHandItem()));
        // Clearing the inventory removes the bullets, and the extra tick lets the client see the
        // change before the next test.
        p.getInventory().clearContent();
        tick(1);
    }

    @Test
    void reloadTakesTheOffhandRevolverAndWhatBulletsThereAre() {
        var p = player();
        ItemStack gun = new ItemStack(ModItems.REVOLVER.get());
        p.setItemSlot(OFFHAND, gun);
        p.getInventory().add(new ItemStack(ModItems.BULLET_IRON.get(), 4));
        // One tick lets the client learn about the offhand revolver; without it the press would
        // send nothing, as in the main-hand test.
        tick(1);
        ModClientEvents.RELOAD_FIREARM_KEY.click();
        tick(3);
        // Only four bullets exist, so the reload takes all four and stops below six.
        assertEquals(4, ammo(gun));
        p.getInventory().clearContent();
        tick(1);
    }

    @Test
    void merchantOpensForATavernMobOnly() {
        AbstractEntityCQR human = spawn();
        // The first request is for a mob that is not a tavern NPC, and the second names the player
        // itself. Both must leave the player in its own inventory menu.
        NativeNetwork.sendToServer(new CPacketOpenMerchantGui(human.getId()));
        NativeNetwork.sendToServer(new CPacketOpenMerchantGui(MC.player.getId()));
        tick(2);
        assertSame(MC.player.inventoryMenu, MC.player.containerMenu);
        // Only after the tavern flag is set does the same request open a merchant menu with
        // offers, and the client gets the merchant screen.
        human.setTavernNpc(true);
        NativeNetwork.sendToServer(new CPacketOpenMerchantGui(human.getId()));
        tick(5);
        assertTrue(MC.player.containerMenu instanceof ContainerCQRMerchant m && !m.getOffers().isEmpty());
        assertInstanceOf(GuiMerchant.class, MC.gui.screen());
        assertSame(player(), human.getTradingPlayer());
        // Closing from the client must reach the server, put the player back on its inventory menu
        // and clear the mob's trading player.
        MC.player.closeContainer();
        tick(2);
        assertSame(player().inventoryMenu, player().containerMenu);
        assertNull(human.getTradingPlayer());
        close(human);
    }

    @Test
    void reputationReachesClientAndSurvivesOnlyCloneWithoutDeath() {
        // The server value is set and the payload is sent directly. The single client tick checks
        // that the payload alone carries the value to the client attachment.
        rep(player()).setReputation(NPC, 73);
        NativeNetwork.sendToPlayer(player(), new SPacketUpdatePlayerReputation(player().getUUID(), "NPC", 73));
        MC.tick(); // the payload alone, before any entity data
        assertEquals(73, rep(MC.player).getReputation(NPC));
        var list = SERVER.getPlayerList();
        // `respawn(…, true)` keeps the player's data, as when returning from the End, so 73
        // survives. `respawn(…, false)` is a death respawn, which gives the new player 0.
        assertEquals(73, rep(list.respawn(player(), true)).getReputation(NPC));
        assertEquals(0, rep(list.respawn(player(), false)).getReputation(NPC));
        tick(2);
    }

    @Test
    void entityEditorSyncsValuesAndSitButtonOnBothSides() {
        AbstractEntityCQR mob = spawn();
        // The packet's integers are percentages: 200 becomes a health scale of 2.0, 17 to 22
        // become drop chances 0.17 to 0.22, and 125 becomes a size variation of 1.25.
        var sync = new CPacketSyncEntity(mob.getId(), 200, 17, 18, 19, 20, 21, 22, 125);
        NativeNetwork.sendToServer(sync); // not its leader: ignored
        tick(2);
        // The player is not yet the mob's leader, so the server drops the packet and the scale
        // keeps its default of 1.0.
        assertEquals(1.0, mob.getHealthScale());
        var client = (AbstractEntityCQR) MC.level.getEntity(mob.getId());
        mob.setLeader(player());
        NativeNetwork.sendToServer(sync);
        // Running the server tasks applies the resent packet now that the player leads the mob,
        // before the menu opens.
        SERVER.runAllTasks();
        // The menu's extra data is written from the server mob. The client copy's drop chances are
        // then checked after one client tick, so those values arrive with the menu data.
        PortMenus.open(player(), new SimpleMenuProvider((id, inv, p) -> new ContainerCQREntity(id, inv, mob), mob.getDisplayName()),
                b -> NativeEntityMenuData.write(b, mob));
        MC.tick(); // the menu's extra data alone
        assertInstanceOf(ContainerCQREntity.class, MC.player.containerMenu);
        EquipmentSlot[] slots = {HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND};
        // Slot i gets 0.17 + 0.01·i, in the order head to offhand; for example the offhand is i =
        // 5 and gets 0.22.
        for (int i = 0; i < 6; i++) assertEquals(0.17F + i * 0.01F, client.getDropChances().byEquipment(slots[i]), 1e-4);
        // Pressing the first button on the open editor screen, the sit button here, must make the
        // mob sit on both the server and the client.
        MC.gui.screen().renderables().stream().filter(Button.class::isInstance).map(Button.class::cast).findFirst().get().onPress();
        tick(2);
        for (var e : List.of(mob, client)) {
            assertEquals(2.0, e.getHealthScale(), 1e-6);
            assertEquals(1.25F, e.getSizeVariation(), 1e-6);
            assertTrue(e.isSitting());
        }
        close(mob);
    }

    @Test
    void capeInSaddleReachesTheOwnClient() {
        var p = player();
        ItemStack cape = new ItemStack(ModItems.CAPE_PIRATE.get());
        p.setItemSlot(SADDLE, cape);
        // Only the level is ticked, not the whole server, so the cape reaches the client through
        // the player's own tick rather than through entity data.
        level().tick(); // the player's tick, before any entity data
        MC.tick();
        assertTrue(ItemStack.matches(cape, MC.player.getItemBySlot(SADDLE)));
        // The saddle slot is emptied so later tests start without a cape.
        p.setItemSlot(SADDLE, ItemStack.EMPTY);
        tick(2);
    }

    static int ammo(ItemStack gun) {
        return ((ItemRevolver) gun.getItem()).getLoadedAmmo(gun);
    }

    static PlayerReputationAttachment rep(Entity player) {
        return EntityData.get(player, ModAttachments.PLAYER_REPUTATION);
    }

    /**
     * The mob has no AI or gravity, so it stays two blocks east of the player. One tick lets the
     * client receive it.
     */
    static AbstractEntityCQR spawn() {
        var l = level();
        var mob = ModEntities.CQ_HUMAN.get().create(l, EntitySpawnReason.MOB_SUMMONED);
        mob.setNoAi(true);
        mob.setNoGravity(true);
        mob.snapTo(player().getX() + 2, player().getY(), player().getZ(), 0, 0);
        l.addFreshEntity(mob);
        tick(1);
        return mob;
    }

    /**
     * Any open menu is closed before the mob is removed, so no menu keeps a link to the discarded
     * mob.
     */
    static void close(Entity mob) {
        MC.player.closeContainer();
        mob.discard();
        tick(2);
    }
}
