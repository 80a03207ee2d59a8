// Stand-in for net.minecraft.client.renderer.entity.NoopRenderer: extracts a state and submits nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T, EntityRenderState> {
	public NoopRenderer(EntityRendererProvider.Context context) { super(context); }

	@Override public EntityRenderState createRenderState() { return new EntityRenderState(); }
}
