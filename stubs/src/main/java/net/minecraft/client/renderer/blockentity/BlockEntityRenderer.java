// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderer: creates, extracts and submits a block entity's render state.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
	S createRenderState();

	default void extractRenderState(T blockEntity, S state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		// The default copies only the position; Minecraft's also fills block state, type, light
		// and break progress.
		state.blockPos = blockEntity.getBlockPos();
	}

	void submit(S state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera);
}
