/*
 * The GeckoLib model of the Endermenace: geo, animation and texture named "endermenace".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.boss.EntityCQREndermenace;

public class ModelCQREndermenaceGeo extends CQRGeoModel<EntityCQREndermenace> {
    public ModelCQREndermenaceGeo() {
        super("endermenace");
    }
}
