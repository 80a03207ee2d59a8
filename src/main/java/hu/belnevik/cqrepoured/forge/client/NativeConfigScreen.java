/*
 * The mod's config screen, opened from the mod list. The config spec holds no options, so it shows
 * only its title and a done button that returns to the screen it was opened from.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class NativeConfigScreen extends Screen {
    private final Screen parent;

    public NativeConfigScreen(Minecraft minecraft, Screen parent) {
        super(Component.translatable("config.cqrepoured.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(width / 2 - 100, height - 27, 200, 20).build());
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.centeredText(font, title, width / 2, 15, 0xFFFFFFFF);
    }
}
