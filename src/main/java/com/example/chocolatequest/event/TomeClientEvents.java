/*
 * Turns client key presses into server requests on every client tick. A dodge press always sends a
 * dodge packet, while a reload press sends a reload packet only if a revolver is held in either
 * hand. Both keys come from `ModClientEvents`.
 */
package com.example.chocolatequest.event;

import com.example.chocolatequest.item.ItemRevolver;
import com.example.chocolatequest.network.packet.CPacketDodge;
import com.example.chocolatequest.network.packet.CPacketReloadFirearm;

import hu.belnevik.cqrepoured.forge.NativeNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public class TomeClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // The player check comes first, so presses made with no player loaded are not consumed and
        // stay queued; each tick handles at most one queued press per key.
        if (mc.player != null && ModClientEvents.DODGE_KEY.consumeClick()) {

            NativeNetwork.sendToServer(new CPacketDodge());
        }

        if (mc.player != null && ModClientEvents.RELOAD_FIREARM_KEY.consumeClick()) {
            ItemStack mainHand = mc.player.getMainHandItem();
            ItemStack offHand = mc.player.getOffhandItem();

            // Either hand qualifies, and the packet carries no hand or stack data.
            if(( mainHand.getItem() instanceof ItemRevolver)||( offHand.getItem() instanceof ItemRevolver)){
                NativeNetwork.sendToServer(new CPacketReloadFirearm());
            }
        }
    }
    

}
