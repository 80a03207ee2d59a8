/*
 * Registers a picture-in-picture renderer for NativeGuiEntityState on the client. Instead of
 * drawing itself, it keeps vanilla GuiEntityRenderers indexed by slot and forwards prepare to the
 * matching one, so several previews in one GUI pass each get their own renderer. close closes
 * every viewport before closing itself.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.pip.GuiEntityRenderer;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterPictureInPictureRendererEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeGuiEntityRenderer extends PictureInPictureRenderer<NativeGuiEntityState> {
    private final List<GuiEntityRenderer> viewports = new ArrayList<>();

    @SubscribeEvent
    public static void register(RegisterPictureInPictureRendererEvent event) {
        event.register(new NativeGuiEntityRenderer());
    }

    public Class<NativeGuiEntityState> getRenderStateClass() {
        return NativeGuiEntityState.class;
    }

    @Override
    public void prepare(NativeGuiEntityState state, GuiRenderState guiState, FeatureRenderDispatcher renderer,
        int guiScale) {
        // Slots run from 0 to 127; a slot outside that range throws instead of growing the list.
        if (state.slot() < 0 || state.slot() >= 128) {
            throw new IllegalArgumentException("CQR preview viewport limit");
        }
        // Grows the list up to the requested slot, so slot 5 on an empty list creates six
        // renderers, which later frames reuse.
        while (viewports.size() <= state.slot()) {
            viewports.add(new GuiEntityRenderer(Minecraft.getInstance().getEntityRenderDispatcher()));
        }
        viewports.get(state.slot()).prepare(state.entity(), guiState, renderer, guiScale);
    }

    @Override
    protected void renderToTexture(NativeGuiEntityState state, PoseStack pose, SubmitNodeCollector nodes) {
        // prepare is overridden to delegate, so this path is not used and throws if reached.
        throw new IllegalStateException("Delegated viewport");
    }

    protected String getTextureLabel() {
        return "cqrepoured_preview";
    }

    @Override
    public void close() {
        viewports.forEach(PictureInPictureRenderer::close);
        viewports.clear();
        super.close();
    }
}
