// Stand-in for com.geckolib.cache.animation.Animation: a baked animation reduced to its name, length (seconds) and loop flag.
package com.geckolib.cache.animation;

public record Animation(String name, double length, boolean loop) {}
