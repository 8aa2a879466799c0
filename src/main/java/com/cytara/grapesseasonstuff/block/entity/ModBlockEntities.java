/*
 * Registers the Christmas bell's block entity type through a Forge DeferredRegister in the
 * grapesseasonstuff namespace, building it from ChristmasBellBlockEntity's constructor and the
 * ModBlocks.CHRISTMAS_BELL block.
 */
package com.cytara.grapesseasonstuff.block.entity;

import com.cytara.grapesseasonstuff.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, "grapesseasonstuff");

    public static final RegistryObject<BlockEntityType<ChristmasBellBlockEntity>> CHRISTMAS_BELL = BLOCK_ENTITIES.register(
            "christmas_bell", () -> BlockEntityType.Builder.m_155273_(ChristmasBellBlockEntity::new,
                    ModBlocks.CHRISTMAS_BELL.get()).m_58966_(null));

    /**
     * Must be called with the event bus that fires registry events; until then
     * CHRISTMAS_BELL.get(), which the bell's constructor uses, cannot supply a type.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
