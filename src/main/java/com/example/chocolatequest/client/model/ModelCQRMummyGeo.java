/*
 * The GeckoLib model of the mummy: geo, animation and texture named "mummy".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQMummyEntity;

public class ModelCQRMummyGeo extends CQRGeoModel<CQMummyEntity> {
    public ModelCQRMummyGeo() {
        super("mummy");
    }
}
