/*
 * Builds a Forge config spec from a builder that defines no entries, so SPEC holds no options.
 */
package com.example.chocolatequest;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    static final ForgeConfigSpec SPEC = BUILDER.build();
}
