// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a screen of a menu: background, slot items, labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.menu = menu; }

	@Override public T getMenu() { return menu; }
	@Override protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, partialTick, mouseX, mouseY);
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : menu.slots) if (slot.isActive()) graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
		// Minecraft also draws the player inventory label, slot highlights, the carried item and
		// tooltips.
		graphics.text(font, title, leftPos + 8, topPos + 6, 0xFF404040, false);
	}

	protected void extractBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {}

	@Override
	public void onClose() {
		if (minecraft.player != null) minecraft.player.closeContainer();
		super.onClose();
	}
}
