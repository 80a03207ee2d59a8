/*
 * The GeckoLib model of the minotaur: geo, animation and texture named "minotaur".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQMinotaurEntity;

public class ModelCQRMinotaurGeo extends CQRGeoModel<CQMinotaurEntity> {
    public ModelCQRMinotaurGeo() {
        super("minotaur");
    }
}
