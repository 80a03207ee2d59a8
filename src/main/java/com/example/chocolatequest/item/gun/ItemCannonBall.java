/*
 * Provides an ammunition item whose only behaviour is a tooltip line showing a fixed damage
 * figure.
 */
package com.example.chocolatequest.item.gun;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemCannonBall extends Item {
	
	public ItemCannonBall(Item.Properties properties) {
		super(properties);
	}
	
	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, net.minecraft.world.item.component.TooltipDisplay cqDisplay, java.util.function.Consumer<Component> cqTooltip, TooltipFlag flagIn) {
		java.util.List<Component> tooltip = new java.util.ArrayList<>();
		// Lines are buffered in a local list and flushed in the finally block, so anything added
		// before an exception still reaches the consumer; the 5.0 is a constant, not read from the
		// stack.
		try {
			tooltip.add(Component.translatable("item.cqrepoured.tooltip.bullet_damage", 5.0D).withStyle(ChatFormatting.BLUE));
		} finally {
			tooltip.forEach(cqTooltip);
		}
	}
}
