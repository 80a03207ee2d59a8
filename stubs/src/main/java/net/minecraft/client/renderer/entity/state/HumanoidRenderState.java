// Stand-in for net.minecraft.client.renderer.entity.state.HumanoidRenderState: a living state with the worn chest armour.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.*;

public class HumanoidRenderState extends LivingEntityRenderState {
	public ItemStack chestEquipment = ItemStack.EMPTY;
}
