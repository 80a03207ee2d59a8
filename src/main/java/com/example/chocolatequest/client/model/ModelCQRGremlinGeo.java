/*
 * The GeckoLib model of the gremlin (also drawn for the shaman): geo, animation and texture named
 * "gremlin". Its geo holds the bipedCape bone that the cape layer draws.
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQGremlinEntity;

public class ModelCQRGremlinGeo extends CQRGeoModel<CQGremlinEntity> {
    public ModelCQRGremlinGeo() {
        super("gremlin");
    }
}
