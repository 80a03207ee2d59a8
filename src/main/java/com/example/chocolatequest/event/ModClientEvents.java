/*
 * The dodge (V) and firearm reload (R) key mappings in the mod's key category, registered with
 * the game's key-mapping event; TomeClientEvents reads their presses.
 */
package com.example.chocolatequest.event;

import hu.belnevik.cqrepoured.forge.client.NativeClientKeys;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public class ModClientEvents {
    public static final KeyMapping DODGE_KEY = new KeyMapping("key.cqrepoured.dodge", 86, NativeClientKeys.CATEGORY);
    public static final KeyMapping RELOAD_FIREARM_KEY = new KeyMapping("key.cqrepoured.reload_firearm", 82, NativeClientKeys.CATEGORY);

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(DODGE_KEY);
        event.register(RELOAD_FIREARM_KEY);
    }
}
