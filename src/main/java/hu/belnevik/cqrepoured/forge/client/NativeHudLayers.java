/*
 * Adds one CQR HUD layer to Forge's pre-sleep layer stack. Each time the layer draws, it wraps the
 * graphics and delta tracker in a NativeHudFrame and passes that same frame to the firearm overlay
 * and then the scouter overlay, so the scouter draws after the firearm HUD.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.client.gui.FirearmHudOverlay;
import com.example.chocolatequest.client.gui.ScouterHudOverlay;

import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Draws CQR's equipment HUD through Forge's GUI layer pipeline. */
@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeHudLayers {
    @SubscribeEvent
    public static void layers(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(
                ForgeLayeredDraw.PRE_SLEEP_STACK,
                Identifier.fromNamespaceAndPath("cqrepoured", "equipment_hud"),
                (graphics, partialTick) -> {
                    var frame = new NativeHudFrame(graphics, partialTick);
                    FirearmHudOverlay.onRenderGui(frame);
                    ScouterHudOverlay.onRenderGuiPost(frame);
                });
    }
}
