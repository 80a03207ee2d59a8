/*
 * Draws the nexus core item with GeckoLib, from the nexus core's geo model, texture and animation
 * file (which holds the animation.nexusblock.spin the item loops).
 */
package com.example.chocolatequest.client.render.item;

import com.example.chocolatequest.client.model.CQRGeoModel;
import com.example.chocolatequest.item.NexusCoreItem;
import com.geckolib.renderer.GeoItemRenderer;

public class NexusCoreItemRenderer extends GeoItemRenderer<NexusCoreItem> {
    public NexusCoreItemRenderer() {
        super(new CQRGeoModel<>("nexus_core"));
    }
}
