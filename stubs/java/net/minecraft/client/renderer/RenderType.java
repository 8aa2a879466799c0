// Stand-in for Minecraft's RenderType: a named type, with the texture it draws with.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType SOLID = new RenderType("solid", null);

    public static RenderType m_110463_() { return CUTOUT; }

    public static RenderType m_110451_() { return SOLID; }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
