/*
 * The GeckoLib model of the green dragon: geo, animation and texture named "green_dragon". Its
 * geo holds the dragonSaddle bone that the saddle layer draws.
 */
package com.example.chocolatequest.client.model.entity.boss;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.entity.boss.EntityCQRDragon;

public class GreenDragonModel extends CQRGeoModel<EntityCQRDragon> {
    public GreenDragonModel() {
        super("green_dragon");
    }
}
