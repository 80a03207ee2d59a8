// Stand-in for com.mojang.blaze3d.pipeline.RenderPipeline: a named pipeline handle (nothing is drawn).
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
