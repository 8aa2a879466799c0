// Stand-in for Minecraft's BellBlock: facing, and a use that rings it on the face that was hit.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BellBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> f_49679_ = EnumProperty.m_61587_("facing", Direction.class);

    public BellBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_49679_, Direction.NORTH));
    }

    /**
     * Only facing is defined, while Minecraft's bell also has attachment and powered.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49679_); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Rings on any hit, while Minecraft first checks that the hit lands on a side and height
        // that can ring.
        return m_152188_(player, level, pos, hit.m_82434_()) ? InteractionResult.m_19078_(level.f_46443_) : InteractionResult.PASS;
    }

    public boolean m_49712_(Level level, BlockPos pos, Direction direction) { return m_152188_(null, level, pos, direction); }

    public abstract boolean m_152188_(Entity entity, Level level, BlockPos pos, Direction direction);
}
