/*
 * Declares one creative-mode tab through a DeferredRegister and fills it with the mod's items. The
 * icon supplier and the display-items lambda run only when the tab is built, not at class load, so
 * the ModItems entries are resolved after registration; calling get() on a RegistryObject before
 * then throws. register must be given the mod event bus for the tab to exist, and the mod
 * constructor does this.
 */
package com.cytara.grapesseasonstuff;

import com.cytara.grapesseasonstuff.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    /**
     * The registry key has to be the one for CreativeModeTab to match the type parameter; entries
     * take MODID as their namespace, giving grapesseasonstuff:grapesseasonstuff_tab below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, GrapesSeasonStuff.MODID);

    /**
     * The string passed to Component.m_237115_ is a lang key, so the tab's title text comes from
     * the entry with that key.
     */
    public static final RegistryObject<CreativeModeTab> GRAPESLOCK_TAB =
            CREATIVE_TABS.register("grapesseasonstuff_tab", () -> CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.grapesseasonstuff_tab"))
                            .m_257737_(() -> new ItemStack(ModItems.EMPTY.get()))
                            .m_257501_((parameters, output) -> {

                                // Items appear in the tab in the order of these calls;
                                // ModItems.EMPTY serves only as the icon and is not added here.
                                output.m_246326_(ModItems.SKATES.get());
                                output.m_246326_(ModItems.SNOWSHOES.get());
                                output.m_246326_(ModItems.RED_WINTER_HAT.get());
                                output.m_246326_(ModItems.BLUE_WINTER_HAT.get());
                                output.m_246326_(ModItems.WHITE_WINTER_HAT.get());
                                output.m_246326_(ModItems.RED_SCARF.get());
                                output.m_246326_(ModItems.BLUE_SCARF.get());
                                output.m_246326_(ModItems.WHITE_SCARF.get());
                                output.m_246326_(ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get());
                                output.m_246326_(ModItems.SOCKOS_ITEM.get());
                                output.m_246326_(ModItems.CHRISTMAS_BELL_ITEM.get());

                                // Seventeen glow-light items, prismatic first and then sixteen
                                // colours in alphabetical order, from black to yellow; a new
                                // colour fits in by that order.
                                output.m_246326_(ModItems.PRISMATIC_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.BLACK_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.BLUE_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.BROWN_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.CYAN_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.GRAY_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.GREEN_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.LIGHT_BLUE_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.LIGHT_GRAY_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.LIME_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.MAGENTA_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.ORANGE_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.PINK_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.PURPLE_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.RED_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.WHITE_GLOW_LIGHTS.get());
                                output.m_246326_(ModItems.YELLOW_GLOW_LIGHTS.get());

                                // The four sweaters come last, apart from the other wearables,
                                // although ClientSetup registers their renderers together with the
                                // hats and scarves.
                                output.m_246326_(ModItems.UGLY_SWEATER_BLUE.get());
                                output.m_246326_(ModItems.UGLY_SWEATER_GREEN.get());
                                output.m_246326_(ModItems.UGLY_SWEATER_RED.get());
                                output.m_246326_(ModItems.UGLY_SWEATER_WHITE.get());
                            })
                            .m_257652_()
            );

    /**
     * Without this call the tab is never registered, and GRAPESLOCK_TAB.get() would throw.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
