/*
 * Client-only wiring: on client setup, twelve wearable items are each paired with a Curios
 * renderer factory, and three blocks are given a render layer when additional models are
 * registered. The renderer registrations run inside enqueueWork, so they happen on the main thread
 * after the parallel setup phase. Each registration passes a supplier, so no renderer is built at
 * registration time; Minecraft.m_91087_().m_167973_() is read only when a supplier runs. The mod's
 * constructor adds both methods to the mod event bus.
 */
package com.cytara.grapesseasonstuff;

import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.client.renderer.BlueScarfRenderer;
import com.cytara.grapesseasonstuff.client.renderer.BlueWinterHatRenderer;
import com.cytara.grapesseasonstuff.client.renderer.RedScarfRenderer;
import com.cytara.grapesseasonstuff.client.renderer.RedWinterHatRenderer;
import com.cytara.grapesseasonstuff.client.renderer.SkatesRenderer;
import com.cytara.grapesseasonstuff.client.renderer.SnowShoesRenderer;
import com.cytara.grapesseasonstuff.client.renderer.UglySweaterBlueRenderer;
import com.cytara.grapesseasonstuff.client.renderer.UglySweaterGreenRenderer;
import com.cytara.grapesseasonstuff.client.renderer.UglySweaterRedRenderer;
import com.cytara.grapesseasonstuff.client.renderer.UglySweaterWhiteRenderer;
import com.cytara.grapesseasonstuff.client.renderer.WhiteScarfRenderer;
import com.cytara.grapesseasonstuff.client.renderer.WhiteWinterHatRenderer;
import com.cytara.grapesseasonstuff.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class ClientSetup {

    /**
     * FMLClientSetupEvent fires only on a client, so none of these renderer classes are registered
     * on a dedicated server.
     */
    public static void init(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // get() on each ModItems entry needs the item registry to be filled already, which
            // holds by the time client setup runs.
            CuriosRendererRegistry.register(ModItems.SKATES.get(), () -> new SkatesRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.SNOWSHOES.get(), () -> new SnowShoesRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.RED_WINTER_HAT.get(), () -> new RedWinterHatRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.BLUE_WINTER_HAT.get(), () -> new BlueWinterHatRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.WHITE_WINTER_HAT.get(), () -> new WhiteWinterHatRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.RED_SCARF.get(), () -> new RedScarfRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.BLUE_SCARF.get(), () -> new BlueScarfRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.WHITE_SCARF.get(), () -> new WhiteScarfRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.UGLY_SWEATER_BLUE.get(), () -> new UglySweaterBlueRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.UGLY_SWEATER_GREEN.get(), () -> new UglySweaterGreenRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.UGLY_SWEATER_RED.get(), () -> new UglySweaterRedRenderer(Minecraft.m_91087_().m_167973_()));
            CuriosRendererRegistry.register(ModItems.UGLY_SWEATER_WHITE.get(), () -> new UglySweaterWhiteRenderer(Minecraft.m_91087_().m_167973_()));
        });
    }

    /**
     * Runs on ModelEvent.RegisterAdditional through the addListener call in the mod constructor;
     * it registers no extra models and only assigns render layers.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(ModelEvent.RegisterAdditional event) {
        // All three blocks share the layer returned by RenderType.m_110463_(); a block left off
        // this list keeps whatever layer it had before.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.SOCKOS.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHRISTMAS_TREE_EMPTY.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHRISTMAS_BELL.get(), RenderType.m_110463_());
    }
}
