// Stand-in for Minecraft's Level: blocks, block entities and their tickers, players, dropped items
// and played sounds. Capabilities are gathered when it is made. Block placement and neighbour
// updates run on the server side only, as in the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Level extends CapabilityProvider<Level> implements LevelAccessor {
    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    /** Entities added to the level, dropped items among them. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        gatherCapabilities(Level.class);
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public List<? extends Player> m_6907_() { return players; }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            tickers.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity entity = entityBlock.m_142194_(pos, state);
                if (entity != null) {
                    entity.m_142339_(this);
                    blockEntities.put(pos, entity);
                    @SuppressWarnings("unchecked")
                    BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) entity.m_58903_());
                    if (ticker != null) tickers.put(pos, ticker);
                }
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).m_155250_(state);
        }
        onBlockChanged(pos, state, flags);
        if (!f_46443_) {
            // Only the new block's onPlace runs, while Minecraft's server first calls onRemove on
            // the old state.
            state.m_60734_().m_6807_(state, this, pos, old, false);
            if ((flags & 1) != 0) {
                for (Direction d : Direction.values()) {
                    BlockPos next = pos.m_121945_(d);
                    BlockState neighbour = m_8055_(next);
                    neighbour.m_60734_().m_6861_(neighbour, this, next, old.m_60734_(), pos, false);
                }
            }
        }
        return true;
    }

    /** Called after a block here changed; the server hands it on to the client's level. */
    protected void onBlockChanged(BlockPos pos, BlockState state, int flags) { }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Always sets air, while Minecraft puts back the position's fluid, so water stays water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_)) return false;
        if (dropBlock) Block.m_49950_(state, this, pos);
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound and ignores except, while Minecraft plays it to players other
        // than except.
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    /**
     * Does nothing, while Minecraft hands the event to its listeners.
     */
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { }

    public boolean m_7967_(Entity entity) {
        if (entity instanceof Player player) players.add(player);
        else entities.add(entity);
        return true;
    }

    /** Delivers a block event to the block entity here. */
    public boolean m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockEntity entity = m_7702_(pos);
        // Goes straight to the block entity and needs the block to match, while Minecraft calls
        // the block state's triggerEvent.
        return m_8055_(pos).m_60713_(block) && entity != null && entity.m_7531_(id, param);
    }

    /** One game tick of this level's block entities. */
    public void tickBlockEntities() {
        new LinkedHashMap<>(tickers).forEach((pos, ticker) -> {
            BlockEntity entity = blockEntities.get(pos);
            if (entity != null) ticker.m_155252_(this, pos, entity.m_58900_(), entity);
        });
    }
}
