/*
 * The GeckoLib model of the inquisition armour pieces: geo, animation and texture named "inquisition_armor".
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.item.InquisitionArmorItem;

public class InquisitionArmorModel extends CQRGeoModel<InquisitionArmorItem> {
    public InquisitionArmorModel() {
        super("inquisition_armor");
    }
}
