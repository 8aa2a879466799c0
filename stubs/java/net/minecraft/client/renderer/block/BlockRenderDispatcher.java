// Stand-in for Minecraft's BlockRenderDispatcher: records each block drawn, with its pose.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public record DrawnBlock(BlockState state, BlockPos pos, Matrix4f pose) { }

    public final List<DrawnBlock> drawn = new ArrayList<>();
}
