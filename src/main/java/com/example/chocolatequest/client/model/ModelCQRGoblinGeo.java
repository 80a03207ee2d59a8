/*
 * The GeckoLib model of the goblin: geo, animation and texture named "goblin".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQGoblinEntity;

public class ModelCQRGoblinGeo extends CQRGeoModel<CQGoblinEntity> {
    public ModelCQRGoblinGeo() {
        super("goblin");
    }
}
