// Stand-in for net.minecraft.client.renderer.blockentity.ChestRenderer: extracts the lid opening and submits the chest model.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public class ChestRenderer<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T, ChestRenderState> {
	private final ModelPart model = new ModelPart(Map.of());

	public ChestRenderer(BlockEntityRendererProvider.Context context) {}

	@Override public ChestRenderState createRenderState() { return new ChestRenderState(); }

	@Override
	public void extractRenderState(T chest, ChestRenderState state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderer.super.extractRenderState(chest, state, partialTick, cameraPos, breakProgress);
		state.open = chest.getOpenNess(partialTick);
	}

	@Override
	public void submit(ChestRenderState state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
		// Always the single normal chest texture with the lid unposed and state.open unused;
		// Minecraft picks the material by chest type and rotates the lid.
		nodes.submitModelPart(model, pose, RenderTypes.entityCutout(Identifier.withDefaultNamespace("textures/entity/chest/normal.png")), state.lightCoords, OverlayTexture.NO_OVERLAY, null);
	}
}
