/*
 * The GeckoLib model of the dwarf: geo, animation and texture named "dwarf".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQDwarfEntity;

public class ModelCQRDwarfGeo extends CQRGeoModel<CQDwarfEntity> {
    public ModelCQRDwarfGeo() {
        super("dwarf");
    }
}
