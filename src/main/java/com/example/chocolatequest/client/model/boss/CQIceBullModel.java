/*
 * The GeckoLib model of the ice bull: geo, animation and texture named "ice_bull".
 */
package com.example.chocolatequest.client.model.boss;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.entity.boss.CQIceBullEntity;

public class CQIceBullModel extends CQRGeoModel<CQIceBullEntity> {
    public CQIceBullModel() {
        super("ice_bull");
    }
}
