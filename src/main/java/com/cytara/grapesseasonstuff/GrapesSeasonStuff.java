package com.cytara.grapesseasonstuff;

import com.cytara.grapesseasonstuff.block.ChristmasTreeBlock;
import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.block.entity.ModBlockEntities;
import com.cytara.grapesseasonstuff.capabilities.ModCapabilities;
import com.cytara.grapesseasonstuff.item.ModItems;
import com.cytara.grapesseasonstuff.network.NetworkHandler;
import com.cytara.grapesseasonstuff.sounds.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(GrapesSeasonStuff.MODID)
public class GrapesSeasonStuff {

    public static final String MODID = "grapesseasonstuff";

    public GrapesSeasonStuff() {

        // Every deferred register must be attached to this bus here, before registry events fire.
        // A register left out yields entries whose get() fails.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        modEventBus.addListener(ModCapabilities::register);
        NetworkHandler.init();

        modEventBus.addListener(ClientSetup::init);
        modEventBus.addListener(ClientSetup::onRegisterRenderers);
        modEventBus.addListener(this::onCommonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Example: res("bell") gives grapesseasonstuff:bell.
     */
    public static ResourceLocation res(String path) {
        return new ResourceLocation(MODID, path);
    }

    /**
     * Common setup comes after the registry events, so entries from the registers above exist when
     * the tree mapping is built.
     */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        ChristmasTreeBlock.initializeVariantMapping();
    }
}
