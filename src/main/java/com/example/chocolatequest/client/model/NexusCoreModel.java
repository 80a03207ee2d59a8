/*
 * The GeckoLib model of the nexus core block: geo, animation and texture named "nexus_core".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.block.entity.NexusCoreBlockEntity;

public class NexusCoreModel extends CQRGeoModel<NexusCoreBlockEntity> {
    public NexusCoreModel() {
        super("nexus_core");
    }
}
