/*
 * The GeckoLib model of the bull: geo, animation and texture named "bull".
 */
package com.example.chocolatequest.client.model.boss;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.entity.boss.CQBullEntity;

public class CQBullModel extends CQRGeoModel<CQBullEntity> {
    public CQBullModel() {
        super("bull");
    }
}
