/*
 * The GeckoLib model of the giant tortoise: geo, animation and texture named "giant_tortoise".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.boss.EntityCQRGiantTortoise;

public class ModelCQRGiantTortoiseGeo extends CQRGeoModel<EntityCQRGiantTortoise> {
    public ModelCQRGiantTortoiseGeo() {
        super("giant_tortoise");
    }
}
