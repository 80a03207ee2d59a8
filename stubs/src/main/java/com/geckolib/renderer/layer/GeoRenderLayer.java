// Stand-in for com.geckolib.renderer.layer.GeoRenderLayer: an extra pass of a GeckoLib renderer, called at extraction and in the render pass.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import net.minecraft.client.renderer.*;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
	protected final GeoRenderer<T, O, R> renderer;

	public GeoRenderLayer(GeoRenderer<T, O, R> renderer) { this.renderer = renderer; }

	public GeoRenderer<T, O, R> getRenderer() { return renderer; }
	public GeoModel<T> getGeoModel() { return renderer.getGeoModel(); }
	public void addRenderData(T animatable, O relatedObject, R renderState, float partialTick) {}
	public void preRender(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector nodes) {}
	public void submitRenderTask(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector nodes) {}
	public boolean drawsBone(String boneName) { return false; }
}
