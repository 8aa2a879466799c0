// Stand-in for Minecraft's BlockBehaviour: the overridable block behaviour the mod uses, and the
// block Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) { }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    /**
     * Every setter except the sound type ignores its argument and just returns this, unlike
     * Minecraft, where each one sets a block property, so colour, strength, push reaction and the
     * rest have no effect.
     */
    public static class Properties {
        SoundType soundType = SoundType.f_56736_;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { return this; }

        public Properties m_60978_(float strength) { return this; }

        public Properties m_155954_(float destroyTime) { return this; }

        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }

        public Properties m_278166_(PushReaction reaction) { return this; }

        public Properties m_60955_() { return this; }

        public Properties m_60910_() { return this; }

        public Properties m_278183_() { return this; }

        public Properties m_60924_(StatePredicate predicate) { return this; }

        public SoundType soundType() { return soundType; }
    }
}
