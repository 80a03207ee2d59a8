/*
 * The GeckoLib model of the orc: geo, animation and texture named "orc".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQOrcEntity;

public class ModelCQROrcGeo extends CQRGeoModel<CQOrcEntity> {
    public ModelCQROrcGeo() {
        super("orc");
    }
}
