/*
 * The GeckoLib model of the pirate: geo, animation and texture named "pirate".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQPirateEntity;

public class ModelCQRPirateGeo extends CQRGeoModel<CQPirateEntity> {
    public ModelCQRPirateGeo() {
        super("pirate");
    }
}
