// Stand-in for com.geckolib.animation.object.PlayState: whether a controller keeps playing.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
