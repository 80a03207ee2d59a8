/*
 * The screen of the badge menu: the panel texture behind the menu; the base screen draws the slots'
 * items and the labels.
 */
package com.example.chocolatequest.client.gui;

import com.example.chocolatequest.inventory.BadgeMenu;

import hu.belnevik.cqrepoured.forge.client.NativeGui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class BadgeScreen extends AbstractContainerScreen<BadgeMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/gui/badge.png");

    public BadgeScreen(BadgeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        NativeGui.blit(graphics, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
