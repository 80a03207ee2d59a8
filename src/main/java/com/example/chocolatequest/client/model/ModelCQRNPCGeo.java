/*
 * The GeckoLib model of the npc: geo, animation and texture named "npc".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.mob.CQNPCEntity;

public class ModelCQRNPCGeo extends CQRGeoModel<CQNPCEntity> {
    public ModelCQRNPCGeo() {
        super("npc");
    }
}
