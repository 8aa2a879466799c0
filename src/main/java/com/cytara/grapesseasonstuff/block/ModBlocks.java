/*
 * Creates a deferred block register for the grapesseasonstuff namespace and three entries whose
 * suppliers build their blocks only when the register fires. register must receive the event bus
 * before any RegistryObject here is read, because the suppliers run only then. Each entry chains
 * setters on a fresh Properties object, and the tree entry also passes a BlockSetType that
 * ChristmasTreeBlock stores.
 */
package com.cytara.grapesseasonstuff.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "grapesseasonstuff");

    /**
     * A single block id holds every tree look, because variants and the star live in block state
     * rather than in separate blocks. Both the tree and the bell give m_60924_ a predicate that
     * returns false for every input.
     */
    public static final RegistryObject<Block> CHRISTMAS_TREE_EMPTY = BLOCKS.register("christmas_tree_empty",
            () -> new ChristmasTreeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56736_)
                    .m_278166_(PushReaction.BLOCK)
                    .m_155954_(1.0F)
                    .m_60955_()
                    .m_60924_((s, r, p) -> false), BlockSetType.f_271100_));

    public static final RegistryObject<Block> SOCKOS = BLOCKS.register("sockos",
            () -> new SockosBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_155954_(0.1F)
                    .m_60955_()
                    .m_60910_()
                    .m_278183_()
            ));

    public static final RegistryObject<Block> CHRISTMAS_BELL = BLOCKS.register("christmas_bell",
            () -> new ChristmasBellBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(1.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_278166_(PushReaction.BLOCK)
                    .m_155954_(2.0F)
                    .m_60955_()
                    .m_60924_((state, level, pos) -> false)));

    /**
     * Attaches the register to the event bus; without this call none of the three suppliers runs.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
