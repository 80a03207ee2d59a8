/*
 * The GeckoLib model of the slime armour pieces: geo, animation and texture named "slime_armor".
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.item.SlimeArmorItem;

public class SlimeArmorModel extends CQRGeoModel<SlimeArmorItem> {
    public SlimeArmorModel() {
        super("slime_armor");
    }
}
