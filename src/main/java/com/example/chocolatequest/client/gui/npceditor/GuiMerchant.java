/*
 * The trading screen of the mod's merchants: the panel and, in a column on its left, each offer as
 * its price and its result.
 */
package com.example.chocolatequest.client.gui.npceditor;

import com.example.chocolatequest.inventory.ContainerCQRMerchant;

import hu.belnevik.cqrepoured.forge.client.NativeGui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

/**
 * The screen is typed on the base MerchantMenu while the constructor accepts only
 * ContainerCQRMerchant, so only MerchantMenu methods are reached through menu.
 */
public class GuiMerchant extends AbstractContainerScreen<MerchantMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/gui/merchant.png");

    public GuiMerchant(ContainerCQRMerchant menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        NativeGui.blit(graphics, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // Rows start 18 pixels below the panel top and step 20 pixels. Offer 0 draws at topPos +
        // 18 and offer 2 at topPos + 58.
        int y = topPos + 18;
        // Offers are drawn in list order. An empty list leaves just the panel.
        for (var offer : menu.getOffers()) {
            // Each row shows the first cost at x + 8 and the result 36 pixels to its right.
            graphics.item(offer.getCostA(), leftPos + 8, y);
            graphics.item(offer.getResult(), leftPos + 44, y);
            y += 20;
        }
    }
}
