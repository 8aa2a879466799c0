// Stand-in for Mojang's RenderSystem: there is no GPU state here, so these change nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) { }

    public static void enableDepthTest() { }

    public static void disableDepthTest() { }
}
