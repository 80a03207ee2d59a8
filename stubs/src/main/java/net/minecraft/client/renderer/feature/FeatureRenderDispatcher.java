// Stand-in for net.minecraft.client.renderer.feature.FeatureRenderDispatcher: owns the frame's submission storage (drawing it is not modelled).
package net.minecraft.client.renderer.feature;

import net.minecraft.client.renderer.*;

public record FeatureRenderDispatcher(SubmitNodeStorage getSubmitNodeStorage) {}
