/*
 * A cape, worn in the SADDLE slot so it never competes with chest armour or a BODY backpack.
 * Using one puts it on; a cape already worn goes back to the hand. Its registry path names its
 * texture, textures/entity/cape/<path>.png.
 */
package com.example.chocolatequest.item;

import hu.belnevik.cqrepoured.forge.NativeUseResults;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CapeItem extends Item {

    public CapeItem(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack worn = player.getItemBySlot(EquipmentSlot.SADDLE).copy();
        player.setItemSlot(EquipmentSlot.SADDLE, player.getItemInHand(hand).copy());
        player.setItemSlot(NativeUseResults.slot(hand), worn);
        return NativeUseResults.success(worn);
    }
}
