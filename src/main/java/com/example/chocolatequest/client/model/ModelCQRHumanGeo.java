/*
 * The GeckoLib model of the human: geo, animation and texture named "human".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQHumanEntity;

public class ModelCQRHumanGeo extends CQRGeoModel<CQHumanEntity> {
    public ModelCQRHumanGeo() {
        super("human");
    }
}
