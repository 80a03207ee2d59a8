/*
 * HUD line for a player wearing the scouter helmet: the name and health of the living entity
 * under the crosshair, just below the crosshair. Drawn after the firearm HUD.
 */
package com.example.chocolatequest.client.gui;

import com.example.chocolatequest.item.ScouterHelmetItem;

import hu.belnevik.cqrepoured.forge.client.NativeHudFrame;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ScouterHudOverlay {
    public static void onRenderGuiPost(NativeHudFrame frame) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof ScouterHelmetItem)
                || !(mc.crosshairPickEntity instanceof LivingEntity target)) {
            return;
        }
        var graphics = frame.getGuiGraphics();
        // Health is rounded up, so a target with 0.5 left still reads 1.
        String text = target.getName().getString() + "  " + (int) Math.ceil(target.getHealth()) + " / " + (int) Math.ceil(target.getMaxHealth());
        graphics.centeredText(mc.font, text, graphics.guiWidth() / 2, graphics.guiHeight() / 2 + 12, 0xFF55FF55);
    }

    private ScouterHudOverlay() {
    }
}
