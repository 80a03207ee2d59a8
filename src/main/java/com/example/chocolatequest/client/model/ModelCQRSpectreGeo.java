/*
 * The GeckoLib model of the spectre: geo, animation and texture named "spectre".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQSpecterEntity;

public class ModelCQRSpectreGeo extends CQRGeoModel<CQSpecterEntity> {
    public ModelCQRSpectreGeo() {
        super("spectre");
    }
}
