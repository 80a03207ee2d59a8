/*
 * The GeckoLib model of the illager: geo, animation and texture named "illager".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQIllagerEntity;

public class ModelCQRIllagerGeo extends CQRGeoModel<CQIllagerEntity> {
    public ModelCQRIllagerGeo() {
        super("illager");
    }
}
