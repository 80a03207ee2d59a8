/*
 * The GeckoLib model of the force field nexus block: geo, animation and texture named "force_field_nexus".
 */
package com.example.chocolatequest.client.model;

import com.example.chocolatequest.block.entity.ForceFieldNexusBlockEntity;

public class ForceFieldNexusModel extends CQRGeoModel<ForceFieldNexusBlockEntity> {
    public ForceFieldNexusModel() {
        super("force_field_nexus");
    }
}
