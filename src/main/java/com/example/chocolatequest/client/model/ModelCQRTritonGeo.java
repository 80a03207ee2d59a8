/*
 * The GeckoLib model of the triton: geo, animation and texture named "triton".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQTritonEntity;

public class ModelCQRTritonGeo extends CQRGeoModel<CQTritonEntity> {
    public ModelCQRTritonGeo() {
        super("triton");
    }
}
