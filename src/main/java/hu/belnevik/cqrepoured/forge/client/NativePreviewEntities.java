/*
 * Gives client-side preview entities a nonzero id, and then each part of a multipart entity,
 * drawing all ids from one shared counter.
 */
package hu.belnevik.cqrepoured.forge.client;

import hu.belnevik.cqrepoured.forge.mixin.NativePreviewEntityAccess;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.PartEntity;

public final class NativePreviewEntities
{
	/**
	 * Ids start at the most negative int and rise by one per call, and AtomicInteger keeps them
	 * distinct across threads.
	 */
	private static final AtomicInteger NEXT = new AtomicInteger(Integer.MIN_VALUE);

	public static void ensureId(Entity entity)
	{
		// A zero id marks an entity with no id yet, so an entity that already has one is left
		// alone and repeat calls do nothing.
		if (((NativePreviewEntityAccess)entity).cqPreviewId() == 0)
		{
			entity.setId(NEXT.getAndIncrement());
			// Parts are only visited when the parent itself had no id.
			if (entity.isMultipartEntity() && entity.getParts() != null)
			{
				for (PartEntity<?> part : entity.getParts())
				{
					if (((NativePreviewEntityAccess)part).cqPreviewId() == 0)
					{
						part.setId(NEXT.getAndIncrement());
					}
				}
			}
		}
	}

	private NativePreviewEntities()
	{
	}
}
