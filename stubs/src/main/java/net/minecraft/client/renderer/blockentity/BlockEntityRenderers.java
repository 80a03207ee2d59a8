// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderers: the renderer factory of each block entity type; builds the renderers.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

	public static synchronized <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, ?> provider) { PROVIDERS.put(type, provider); }
	public static synchronized Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> createEntityRenderers(BlockEntityRendererProvider.Context context) {
		Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers = new HashMap<>();
		// A provider's exception passes straight out; Minecraft wraps it in an
		// IllegalStateException naming the type.
		PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
		return renderers;
	}

	private BlockEntityRenderers() {}
}
