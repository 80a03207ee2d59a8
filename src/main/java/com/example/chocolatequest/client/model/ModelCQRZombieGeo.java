/*
 * The GeckoLib model of the zombie: geo, animation and texture named "zombie".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQZombieEntity;

public class ModelCQRZombieGeo extends CQRGeoModel<CQZombieEntity> {
    public ModelCQRZombieGeo() {
        super("zombie");
    }
}
