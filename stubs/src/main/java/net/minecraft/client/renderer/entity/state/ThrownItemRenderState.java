// Stand-in for net.minecraft.client.renderer.entity.state.ThrownItemRenderState: a projectile drawn as its item.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.*;

public class ThrownItemRenderState extends EntityRenderState {
	public final ItemStackRenderState item = new ItemStackRenderState();
}
