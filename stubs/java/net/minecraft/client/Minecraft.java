// Stand-in for Minecraft's client: its level, player, renderers and models. The stand-in host
// makes the one instance when it runs as a client.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public EntityModelSet m_167973_() { return entityModels; }
}
