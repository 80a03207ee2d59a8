/*
 * Pairs a vanilla entity preview state with the slot chosen by NativeGui; position, scale, scissor
 * and bounds are forwarded unchanged from the wrapped state, and slot only selects which renderer
 * draws it.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.pip.GuiEntityRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public record NativeGuiEntityState(GuiEntityRenderState entity, int slot) implements PictureInPictureRenderState {
    public int x0() { return entity.x0(); }

    public int x1() { return entity.x1(); }

    public int y0() { return entity.y0(); }

    public int y1() { return entity.y1(); }

    public float scale() { return entity.scale(); }

    public ScreenRectangle scissorArea() { return entity.scissorArea(); }

    public ScreenRectangle bounds() { return entity.bounds(); }
}
