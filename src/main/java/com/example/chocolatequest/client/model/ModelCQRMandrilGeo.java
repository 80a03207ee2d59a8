/*
 * The GeckoLib model of the mandril (also drawn, scaled up, for the Monking): geo, animation and
 * texture named "mandril".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQMandrilEntity;

public class ModelCQRMandrilGeo extends CQRGeoModel<CQMandrilEntity> {
    public ModelCQRMandrilGeo() {
        super("mandril");
    }
}
