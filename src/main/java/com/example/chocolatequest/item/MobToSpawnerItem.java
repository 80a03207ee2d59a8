/*
 * Defines a single-stack tool item whose only custom behaviour is a blue, translated tooltip line
 * added when the item's hover text is built.
 */
package com.example.chocolatequest.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class MobToSpawnerItem extends Item {
    public MobToSpawnerItem(Item.Properties properties) {
        // Stack size is forced to one on top of whatever the caller's properties set.
        super(properties.stacksTo(1));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay cqDisplay, Consumer<Component> cqTooltip, TooltipFlag flag) {
        // Lines are gathered in a local list and handed to the tooltip consumer in the finally
        // block, so anything already added is still forwarded if building a later line throws.
        List<Component> tooltip = new ArrayList<>();
        try {
            tooltip.add(Component.translatable("item.cqrepoured.mob_to_spawner_tool.tooltip").withStyle(ChatFormatting.BLUE));
        } finally {
            tooltip.forEach(cqTooltip);
        }
    }
}
