/*
 * The GeckoLib model of the walker (also drawn for the Walker King): geo, animation and texture
 * named "walker".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQWalkerEntity;

public class ModelCQRWalkerGeo extends CQRGeoModel<CQWalkerEntity> {
    public ModelCQRWalkerGeo() {
        super("walker");
    }
}
