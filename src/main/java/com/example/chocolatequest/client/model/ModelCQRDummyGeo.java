/*
 * The GeckoLib model of the dummy: geo, animation and texture named "dummy".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQDummyEntity;

public class ModelCQRDummyGeo extends CQRGeoModel<CQDummyEntity> {
    public ModelCQRDummyGeo() {
        super("dummy");
    }
}
