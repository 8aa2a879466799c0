// Stand-in for Mojang's RenderSystem: keeps the bound textures and depth test flag; draws nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static boolean depthTest;

    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }

    public static ResourceLocation getShaderTexture(int unit) { return shaderTextures[unit]; }

    public static void enableDepthTest() { depthTest = true; }

    public static void disableDepthTest() { depthTest = false; }

    public static boolean isDepthTestEnabled() { return depthTest; }
}
