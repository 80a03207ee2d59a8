// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite: a region of a texture atlas (a type only).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {}
