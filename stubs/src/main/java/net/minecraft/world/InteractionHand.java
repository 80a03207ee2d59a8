// Stand-in for net.minecraft.world.InteractionHand: the two hands and their equipment slots.
package net.minecraft.world;

import net.minecraft.world.entity.*;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND;

	public EquipmentSlot asEquipmentSlot() { return this == MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
}
