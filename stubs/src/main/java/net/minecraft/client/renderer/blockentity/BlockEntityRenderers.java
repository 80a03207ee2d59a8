// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderers: the renderer factory of each block entity type; builds the renderers.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

	public static synchronized <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, ?> provider) { PROVIDERS.put(type, provider); }

	private BlockEntityRenderers() {}
}
