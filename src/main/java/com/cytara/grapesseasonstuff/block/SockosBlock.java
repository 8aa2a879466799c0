package com.cytara.grapesseasonstuff.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A loose sockos placed as a block. ClientEvents also draws its default state on doors.
 */
public class SockosBlock extends Block {
    public SockosBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
