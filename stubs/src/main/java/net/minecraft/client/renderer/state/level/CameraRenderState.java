// Stand-in for net.minecraft.client.renderer.state.level.CameraRenderState: the camera of a frame (a type only: nothing is projected).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
