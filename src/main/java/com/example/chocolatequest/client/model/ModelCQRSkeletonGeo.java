/*
 * The GeckoLib model of the skeleton: geo, animation and texture named "skeleton".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQSkeletonEntity;

public class ModelCQRSkeletonGeo extends CQRGeoModel<CQSkeletonEntity> {
    public ModelCQRSkeletonGeo() {
        super("skeleton");
    }
}
