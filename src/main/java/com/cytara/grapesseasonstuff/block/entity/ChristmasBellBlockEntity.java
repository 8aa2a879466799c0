/*
 * Tracks a bell's shake: a hit records the struck side and starts or restarts a shake, and each
 * tick advances a counter until 50, when the shake stops. clientTick and serverTick share that
 * counter logic, each passing its own ResonationEndAction. onHit sends event id 1 with the
 * direction's m_122411_ value, which is the pair that m_7531_ matches and turns back into
 * clickDirection.
 */
package com.cytara.grapesseasonstuff.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ChristmasBellBlockEntity extends BlockEntity {
    /**
     * Ticks into the current shake, kept between 0 and 50; it is reset to 0 when a shake starts or
     * ends.
     */
    public int ticks;
    public boolean shaking;
    public Direction clickDirection;

    public ChristmasBellBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHRISTMAS_BELL.get(), pos, state);
    }

    @Override
    public boolean m_7531_(int pId, int pType) {
        if (pId == 1) {
            this.clickDirection = Direction.m_122376_(pType);
            this.ticks = 0;
            this.shaking = true;
            return true;
        } else {
            return super.m_7531_(pId, pType);
        }
    }

    private static void tick(Level level, BlockPos pos, BlockState state, ChristmasBellBlockEntity entity, ResonationEndAction resonationEndAction) {
        if (entity.shaking) {
            ++entity.ticks;
        }

        // Example: after a hit, fifty calls raise ticks from 0 to 50, then the shake ends and
        // ticks is back at 0 for the next hit.
        if (entity.ticks >= 50) {
            entity.shaking = false;
            entity.ticks = 0;
        }

    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, ChristmasBellBlockEntity entity) {
        tick(level, pos, state, entity, ChristmasBellBlockEntity::showBellParticles);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ChristmasBellBlockEntity entity) {
        tick(level, pos, state, entity, ChristmasBellBlockEntity::makeRaidersGlow);
    }

    public void onHit(Direction direction) {
        this.clickDirection = direction;
        // A hit during a shake restarts the 50-tick window; an idle hit relies on ticks already
        // being 0.
        if (this.shaking) {
            this.ticks = 0;
        } else {
            this.shaking = true;
        }

        this.f_58857_.m_7696_(this.m_58899_(), this.m_58900_().m_60734_(), 1, direction.m_122411_());
    }

    private static void makeRaidersGlow(Level level, BlockPos pos, List<LivingEntity> entities) {


    }

    private static void showBellParticles(Level level, BlockPos pos, List<LivingEntity> entities) {

    }

    @FunctionalInterface
    interface ResonationEndAction {
        void run(Level level, BlockPos pos, List<LivingEntity> entities);
    }
}
