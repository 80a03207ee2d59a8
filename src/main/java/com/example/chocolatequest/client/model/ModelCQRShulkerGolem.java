/*
 * The GeckoLib model of the shulker golem: geo, animation and texture named "shulker_golem".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.boss.EntityCQRShulkerGolem;

public class ModelCQRShulkerGolem extends CQRGeoModel<EntityCQRShulkerGolem> {
    public ModelCQRShulkerGolem() {
        super("shulker_golem");
    }
}
