// Stand-in for Minecraft's BlockItem: used on a block, places its own block where the clicked
// block is replaceable (air here) or on the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() { return block; }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = level.m_8055_(context.m_8083_()).m_60713_(Blocks.f_50016_) ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50016_)) return InteractionResult.FAIL;
        level.m_7731_(pos, block.m_49966_(), 11);
        if (!context.m_43723_().m_7500_()) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
