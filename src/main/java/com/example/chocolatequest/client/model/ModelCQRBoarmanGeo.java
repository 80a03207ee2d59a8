/*
 * The GeckoLib model of the boarman: geo, animation and texture named "boarman".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQBoarmanEntity;

public class ModelCQRBoarmanGeo extends CQRGeoModel<CQBoarmanEntity> {
    public ModelCQRBoarmanGeo() {
        super("boarman");
    }
}
