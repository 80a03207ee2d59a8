// Stand-in for com.geckolib.renderer.layer.builtin.CustomBoneTextureGeoLayer: draws one named bone with its own texture when the state asks for it.
package com.geckolib.renderer.layer.builtin;

import com.geckolib.animatable.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public class CustomBoneTextureGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState> extends GeoRenderLayer<T, O, R> {
	protected final String boneName;
	protected final Identifier texture;

	public CustomBoneTextureGeoLayer(GeoRenderer<T, O, R> renderer, String boneName, Identifier texture) {
		super(renderer);
		this.boneName = boneName;
		this.texture = texture;
	}

	public boolean shouldRenderBone(R renderState) { return true; }
	protected RenderType getRenderType(R renderState, Identifier texture) { return RenderTypes.entityCutoutNoCull(texture); }
	@Override public boolean drawsBone(String name) { return boneName.equals(name); }

	@Override
	public void submitRenderTask(RenderPassInfo<R> info, SubmitNodeCollector nodes) {
		if (info.model().getBone(boneName).filter(bone -> !info.boneSnapshots().isHidden(bone)).isPresent() && shouldRenderBone(info.renderState()))
			nodes.submitCustomGeometry(info.poseStack(), getRenderType(info.renderState(), texture), new GeoRenderer.BoneGeometry(texture, List.of(boneName), info.renderColor()));
	}
}
