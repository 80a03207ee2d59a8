/*
 * Runs the mod's client setup when the client setup event fires. The work goes through
 * enqueueWork, so it runs on the main thread rather than on a parallel loading thread.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.ChocolateQuestReDoneClient;
import com.example.chocolatequest.client.render.FirearmFirstPersonRenderer;
import com.example.chocolatequest.registry.ModItems;

import hu.belnevik.cqrepoured.forge.NativeNetwork;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeClientNetwork {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // The local player is supplied lazily because Minecraft.getInstance().player is null
            // until a world is joined, so each call reads whoever is current.
            NativeNetwork.clientPlayer(() -> Minecraft.getInstance().player);
            ChocolateQuestReDoneClient.configure(
                    (ModContainer) ModList.getModContainerById("cqrepoured").orElseThrow());
            NativeItemProperties.bootstrap();
            NativeItemTints.bootstrap();
            FirearmFirstPersonRenderer.cqInstall();
            // This runs last, after NativeItemProperties.bootstrap, so the alias is registered
            // only once the property bootstrap has finished.
            NativeItemProperties.alias(ModItems.HOOKSHOOT.get(), ModItems.HOOKSHOT.get());
        });
    }

    private NativeClientNetwork() {
    }
}
