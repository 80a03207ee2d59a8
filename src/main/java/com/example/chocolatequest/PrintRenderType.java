/*
 * Prints the primitive topology of the lightning render type to standard output.
 */
package com.example.chocolatequest;

import net.minecraft.client.renderer.rendertype.RenderTypes;

public class PrintRenderType {
    public static void main(String[] args) {
        System.out.println(RenderTypes.lightning().primitiveTopology());
    }
}
