// Stand-in for net.minecraft.client.renderer.rendertype.RenderType: a named render type with its texture and primitive mode.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

public record RenderType(String name, Identifier texture, VertexFormat.Mode primitiveTopology) {}
