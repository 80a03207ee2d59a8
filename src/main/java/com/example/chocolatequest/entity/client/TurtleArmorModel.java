/*
 * The GeckoLib model of the turtle armour pieces: geo, animation and texture named "turtle_armor".
 */
package com.example.chocolatequest.entity.client;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.item.TurtleArmorItem;

public class TurtleArmorModel extends CQRGeoModel<TurtleArmorItem> {
    public TurtleArmorModel() {
        super("turtle_armor");
    }
}
