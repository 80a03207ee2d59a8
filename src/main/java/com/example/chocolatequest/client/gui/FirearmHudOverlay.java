/*
 * HUD line for a held revolver: its loaded rounds and its capacity ("4 / 6") in the lower right
 * corner, for the main hand first, then the off hand. Nothing is drawn without a revolver.
 */
package com.example.chocolatequest.client.gui;

import com.example.chocolatequest.item.ItemRevolver;

import hu.belnevik.cqrepoured.forge.client.NativeHudFrame;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public final class FirearmHudOverlay {
    public static void onRenderGui(NativeHudFrame frame) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            return;
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = mc.player.getItemInHand(hand);
            if (stack.getItem() instanceof ItemRevolver revolver) {
                var graphics = frame.getGuiGraphics();
                String text = revolver.getLoadedAmmo(stack) + " / " + revolver.getCapacity();
                graphics.text(mc.font, text, graphics.guiWidth() - mc.font.width(text) - 4, graphics.guiHeight() - 14, 0xFFFFFFFF);
                return;
            }
        }
    }

    private FirearmHudOverlay() {
    }
}
