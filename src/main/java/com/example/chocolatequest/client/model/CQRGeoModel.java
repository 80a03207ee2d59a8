/*
 * The plain GeckoLib model of this port: one name picks the geo file, the animation file and the
 * texture textures/entity/<name>.png, all in the cqrepoured namespace. The named model classes only
 * fix their animatable type and name; renderers without a model class of their own use it directly.
 */
package com.example.chocolatequest.client.model;

import com.geckolib.animatable.GeoAnimatable;

import hu.belnevik.cqrepoured.forge.client.NativeGeoModel;

import net.minecraft.resources.Identifier;

public class CQRGeoModel<T extends GeoAnimatable> extends NativeGeoModel<T> {
    private final Identifier model;
    private final Identifier texture;

    public CQRGeoModel(String name) {
        // NativeGeoModel normalises ids, so the bare name finds geckolib/models/<name>.geo.json and
        // geckolib/animations/<name>.animation.json.
        this.model = Identifier.fromNamespaceAndPath("cqrepoured", name);
        this.texture = Identifier.fromNamespaceAndPath("cqrepoured", "textures/entity/" + name + ".png");
    }

    @Override
    public Identifier getModelResource(T animatable) {
        return model;
    }

    @Override
    public Identifier getTextureResource(T animatable) {
        return texture;
    }

    @Override
    public Identifier getAnimationResource(T animatable) {
        return model;
    }
}
