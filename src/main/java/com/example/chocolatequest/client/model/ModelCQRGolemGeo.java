/*
 * The GeckoLib model of the golem: geo, animation and texture named "golem".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQGolemEntity;

public class ModelCQRGolemGeo extends CQRGeoModel<CQGolemEntity> {
    public ModelCQRGolemGeo() {
        super("golem");
    }
}
