/*
 * Client-side handling for sockos decorations stored in the level's SockosCapability. At the end
 * of each client tick the capability refreshes its block visuals. In the render stage after cutout
 * blocks, each stored position within range is drawn as two copies of the SOCKOS block's default
 * state, turned to the stored direction and its opposite and pushed out by the stored dimensions.
 */
package com.cytara.grapesseasonstuff.capabilities;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.cytara.grapesseasonstuff.block.ModBlocks;

import java.util.Map;

import net.mehvahdjukaar.moonlight.api.client.util.RenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grapesseasonstuff", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void tickEvent(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the end phase; a null level means no world is loaded, so nothing
        // is refreshed.
        if (event.phase == TickEvent.Phase.END) {
            var level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                level.getCapability(ModCapabilities.SOCKOS_CAPABILITY).ifPresent(sockosCapability -> sockosCapability.refreshClientBlocksVisuals(level));
            }
        }
    }

    @SubscribeEvent
    public static void renderSockos(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        Level level = mc.f_91074_.m_9236_();
        PoseStack poseStack = event.getPoseStack();

        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();

        SockosCapability sockosCapability = ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);
        if (sockosCapability == null) return;

        float dist = mc.f_91063_.m_109152_();
        // Squared so that the per-entry range check compares against this value's square.
        dist *= dist;

        poseStack.m_85836_();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        RenderSystem.enableDepthTest();

        var sockos = sockosCapability.getSockosBlocks();
        for (Map.Entry<BlockPos, SockosCapability.SokosData> entry : sockos.entrySet()) {
            BlockPos pos = entry.getKey();
            // Out-of-range entries are skipped before any pose push, so pushes and pops stay
            // paired.
            if (!(mc.f_91074_.m_20238_(Vec3.m_82512_(pos)) < dist)) continue;

            poseStack.m_85836_();
            // Moves to the block position relative to the camera, then to the block centre, so the
            // rotations below pivot about the centre of the block.
            poseStack.m_85837_(pos.m_123341_() - cameraPos.m_7096_(), pos.m_123342_() - cameraPos.m_7098_(), pos.m_123343_() - cameraPos.m_7094_());

            var data = entry.getValue();
            Direction dir = data.getDirection();

            BlockState state = ModBlocks.SOCKOS.get().m_49966_();
            BlockRenderDispatcher blockRenderer = mc.m_91289_();
            poseStack.m_85837_(0.5, 0.5, 0.5);

            // Without dimensions nothing is drawn for this entry, though its pose is still pushed
            // and popped.
            var dim = data.getDimensions();
            if (dim != null) {
                poseStack.m_85836_();
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
                // This copy is rotated by the negated angle of dir and moved back half a block,
                // with z shifted by the second dimension; a second value of 0.1 puts it at z -0.4
                // in the rotated frame.
                poseStack.m_85837_(-0.5, -0.5, -0.5 + dim.getSecond());

                RenderUtil.renderBlock(0L, poseStack, bufferSource, state, level, pos, blockRenderer);

                poseStack.m_85849_();
                poseStack.m_85836_();
                // The other copy uses the opposite direction's angle and the first dimension, so
                // it is mirrored through the block centre.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122424_().m_122435_()));
                poseStack.m_85837_(-0.5, -0.5, -0.5 + dim.getFirst());

                RenderUtil.renderBlock(0L, poseStack, bufferSource, state, level, pos, blockRenderer);
                poseStack.m_85849_();
            }

            poseStack.m_85849_();
        }
        RenderSystem.disableDepthTest();
        // Geometry from all entries is queued into bufferSource during the loop and submitted here
        // in one call.
        bufferSource.m_109911_();
        poseStack.m_85849_();
    }
}
