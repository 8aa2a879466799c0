// Stand-in for Moonlight's RenderUtil: records the block it is asked to draw, with the pose.
package net.mehvahdjukaar.moonlight.api.client.util;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RenderUtil {
    public static void renderBlock(long seed, PoseStack poseStack, MultiBufferSource buffer, BlockState state, Level level, BlockPos pos, BlockRenderDispatcher dispatcher) {
        dispatcher.drawn.add(new BlockRenderDispatcher.DrawnBlock(state, pos, new Matrix4f(poseStack.m_85850_().m_252922_())));
    }
}
