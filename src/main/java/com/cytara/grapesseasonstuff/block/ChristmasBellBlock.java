/*
 * A BellBlock subclass that swaps in its own block entity and sound. Both ring entry points lead
 * into the overload that takes an entity, which acts only on the server and only when the block
 * entity at the position is a ChristmasBellBlockEntity. When it acts, it fills a missing direction
 * from the block state, tells the entity it was hit, plays CHRISTMAS_BELL_SOUND and raises a game
 * event. The block also creates that entity and supplies the ticker that drives its client or
 * server tick.
 */
package com.cytara.grapesseasonstuff.block;

import com.cytara.grapesseasonstuff.block.entity.ChristmasBellBlockEntity;
import com.cytara.grapesseasonstuff.block.entity.ModBlockEntities;
import com.cytara.grapesseasonstuff.sounds.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class ChristmasBellBlock extends BellBlock {
    public ChristmasBellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Delegates with a null entity, so the game event raised at the end has no source entity.
     */
    @Override
    public boolean m_49712_(@NotNull Level level, @NotNull BlockPos blockPos, @Nullable Direction direction) {
        return m_152188_(null, level, blockPos, direction);
    }

    @Override
    public boolean m_152188_(@Nullable Entity entity, Level level, @NotNull BlockPos blockPos, @Nullable Direction direction) {
        BlockEntity blockEntity = level.m_7702_(blockPos);
        // The client side, where f_46443_ is true, and a block entity of any other type both fall
        // through to false with no effect.
        if (!level.f_46443_ && blockEntity instanceof ChristmasBellBlockEntity bell) {
            if (direction == null) {
                // A null direction is replaced by the state's f_49679_ value, so onHit is not
                // given null from here.
                direction = level.m_8055_(blockPos).m_61143_(f_49679_);
            }

            bell.onHit(direction);
            // Volume 2F and pitch 1.0F.
            level.m_5594_(null, blockPos, ModSounds.CHRISTMAS_BELL_SOUND.get(), SoundSource.BLOCKS, 2F, 1.0F);
            level.m_142346_(entity, GameEvent.f_157792_, blockPos);
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos blockPos, @NotNull BlockState blockState) {
        // Each placed bell gets a ChristmasBellBlockEntity, which is what the instanceof check in
        // the ring method needs to find.
        return new ChristmasBellBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @NotNull BlockState blockState, @NotNull BlockEntityType<T> blockEntityType) {
        // f_46443_ picks clientTick or serverTick once, when the ticker is created. The ticker
        // only runs for entities of the CHRISTMAS_BELL type it is bound to.
        return m_152132_(blockEntityType, ModBlockEntities.CHRISTMAS_BELL.get(), level.f_46443_ ? (tickLevel, tickPos, tickState, bellEntity) -> {
            ChristmasBellBlockEntity.clientTick(tickLevel, tickPos, tickState, bellEntity);
        } : (tickLevel, tickPos, tickState, bellEntity) -> {
            ChristmasBellBlockEntity.serverTick(tickLevel, tickPos, tickState, bellEntity);
        });
    }
}
