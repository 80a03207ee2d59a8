/*
 * The GeckoLib model of the pirate captain: geo, animation and texture named "pirate_captain".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.entity.boss.PirateCaptainEntity;

public class ModelCQRPirateCaptainGeo extends CQRGeoModel<PirateCaptainEntity> {
    public ModelCQRPirateCaptainGeo() {
        super("pirate_captain");
    }
}
