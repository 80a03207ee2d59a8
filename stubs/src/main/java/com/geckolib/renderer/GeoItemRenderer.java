// Stand-in for com.geckolib.renderer.GeoItemRenderer: GeckoLib's pipeline for an animated item stack.
package com.geckolib.renderer;

import com.geckolib.animatable.*;
import com.geckolib.constant.dataticket.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import java.util.*;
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
	@Override public long getInstanceId(T animatable, ItemStack stack) { return System.identityHashCode(animatable); }
}
