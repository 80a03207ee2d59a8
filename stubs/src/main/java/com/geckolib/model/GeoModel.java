// Stand-in for com.geckolib.model.GeoModel: names a model's geo, texture and animation resources and fetches the baked model.
package com.geckolib.model;

import com.geckolib.animatable.*;
import com.geckolib.cache.*;
import com.geckolib.cache.model.*;
import com.geckolib.renderer.base.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public abstract class GeoModel<T extends GeoAnimatable> {
	public abstract Identifier getModelResource(GeoRenderState renderState);
	public abstract Identifier getTextureResource(GeoRenderState renderState);
	public abstract Identifier getAnimationResource(T animatable);
	public Identifier[] getAnimationResourceFallbacks(T animatable) { return new Identifier[0]; }
	public RenderType getRenderType(GeoRenderState renderState, Identifier texture) { return RenderTypes.entityCutoutNoCull(texture); }

	public void addAdditionalStateData(T animatable, Object relatedObject, GeoRenderState renderState) {}

	public BakedGeoModel getBakedModel(Identifier location) {
		BakedGeoModel model = GeckoLibResources.getBakedModels().cache().get(GeckoLibResources.stripPrefixAndSuffix(location));
		if (model == null) throw new IllegalArgumentException("Unable to find model file: " + location);
		return model;
	}

}
