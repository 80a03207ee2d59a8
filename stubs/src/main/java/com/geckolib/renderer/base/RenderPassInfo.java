// Stand-in for com.geckolib.renderer.base.RenderPassInfo: what one GeckoLib render pass works with.
package com.geckolib.renderer.base;

import com.geckolib.cache.model.*;
import com.mojang.blaze3d.vertex.*;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, PoseStack poseStack, BakedGeoModel model, BoneSnapshots boneSnapshots, int packedLight, int renderColor) {}
