/*
 * The GeckoLib model of the Shelob: geo, animation and texture named "shelob".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.boss.ShelobEntity;

public class ModelShelob extends CQRGeoModel<ShelobEntity> {
    public ModelShelob() {
        super("shelob");
    }
}
