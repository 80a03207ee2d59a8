// Stand-in for com.geckolib.renderer.GeoItemRenderer: GeckoLib's pipeline for an animated item stack.
package com.geckolib.renderer;

import com.geckolib.animatable.*;
import com.geckolib.constant.dataticket.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.item.*;

public class GeoItemRenderer<T extends Item & GeoItem> implements GeoRenderer<T, ItemStack, GeoItemRenderer.ItemRenderState> {
	public static class ItemRenderState implements GeoRenderState {
		private final Map<DataTicket<?>, Object> data = new HashMap<>();
		@Override public Map<DataTicket<?>, Object> getDataMap() { return data; }
	}

	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T, ItemStack, ItemRenderState>> renderLayers = new ArrayList<>();

	public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

	@Override public GeoModel<T> getGeoModel() { return model; }
	@Override public List<GeoRenderLayer<T, ItemStack, ItemRenderState>> getRenderLayers() { return renderLayers; }
	@Override public ItemRenderState createRenderState(T animatable, ItemStack stack) { return new ItemRenderState(); }
	/**
	 * All stacks of one item share this id and manager; GeckoLib gives each stack its own id.
	 */
	@Override public long getInstanceId(T animatable, ItemStack stack) { return System.identityHashCode(animatable); }

	/** One stack through the pipeline, as GeckoLib's special item model draws it. */
	@SuppressWarnings("unchecked")
	public void submitStack(ItemStack stack, PoseStack pose, SubmitNodeCollector nodes) {
		ItemRenderState state = createRenderState((T) stack.getItem(), stack);
		// Partial tick is zero here; GeckoLib passes the frame's.
		fillRenderState((T) stack.getItem(), stack, state, 0.0F);
		performRenderPass(state, pose, nodes, new CameraRenderState());
	}
}
