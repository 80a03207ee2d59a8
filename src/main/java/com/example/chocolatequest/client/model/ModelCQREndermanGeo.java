/*
 * The GeckoLib model of the enderman: geo, animation and texture named "enderman".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQEndermanEntity;

public class ModelCQREndermanGeo extends CQRGeoModel<CQEndermanEntity> {
    public ModelCQREndermanGeo() {
        super("enderman");
    }
}
