/*
 * The entity editor screen: the panel, a live preview of the edited mob, and a sit button that
 * asks the server to press the menu's sit button (ContainerCQREntity.BUTTON_SIT) for this player.
 */
package com.example.chocolatequest.client.gui.npceditor;

import com.example.chocolatequest.inventory.ContainerCQREntity;
import com.example.chocolatequest.network.packet.CPacketContainerClickButton;

import hu.belnevik.cqrepoured.forge.NativeNetwork;
import hu.belnevik.cqrepoured.forge.client.NativeGui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class GuiCQREntity extends AbstractContainerScreen<ContainerCQREntity> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("cqrepoured", "textures/gui/entity_editor.png");

    public GuiCQREntity(ContainerCQREntity menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.translatable("gui.cqrepoured.sit"),
                button -> NativeNetwork.sendToServer(new CPacketContainerClickButton(ContainerCQREntity.BUTTON_SIT)))
                .bounds(leftPos + 100, topPos + 20, 60, 20).build());
    }

    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        // A new GUI pass starts here, so the preview takes the first viewport slot again.
        NativeGui.beginFrame();
        NativeGui.blit(graphics, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // The client may not have found the mob named in the menu's data.
        if (menu.getEntity() != null) {
            NativeGui.entity(graphics, leftPos + 50, topPos + 75, 30.0F, 25.0F, menu.getEntity());
        }
    }
}
