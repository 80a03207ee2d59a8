/*
 * The GeckoLib model of the ogre: geo, animation and texture named "ogre".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQOgreEntity;

public class ModelCQROgreGeo extends CQRGeoModel<CQOgreEntity> {
    public ModelCQROgreGeo() {
        super("ogre");
    }
}
