/*
 * Checks what the mod registers, on a world set up by WorldTest. It covers its items with their
 * stack-size and rarity strings, its three blocks, the bell's block entity type and sound, its
 * creative tab's title, icon and item order, and the render type of each block. Items are gathered
 * by filtering the whole Forge item registry on keys whose m_135827_ equals the mod id, so the
 * counts cover every item of the mod, not only those named here.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.block.entity.ModBlockEntities;
import com.cytara.grapesseasonstuff.item.ModItems;

import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadingTest extends WorldTest {

    /**
     * Joins m_41459_ of the item and m_41460_ of a new one-item stack of it with a space, so each
     * check compares a single string such as "64 COMMON" and a failure shows both values together.
     */
    private static String stackAndRarity(Item item) {
        return item.m_41459_() + " " + item.m_41460_(new ItemStack(item));
    }

    @Test
    void registersEveryItemWithItsStackSizeAndRarity() {
        // Keeps only registry entries whose key's m_135827_ is the mod id, so items of the game or
        // other mods are not counted.
        List<Item> items = ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals(GrapesSeasonStuff.MODID)).toList();
        // 33 is 12 wearables, the tree, sockos, bell and EMPTY items, and 17 glow lights, matching
        // the checks that follow.
        assertEquals(33, items.size());
        for (RegistryObject<Item> wearable : List.of(ModItems.SKATES, ModItems.SNOWSHOES, ModItems.RED_WINTER_HAT, ModItems.BLUE_WINTER_HAT,
                ModItems.WHITE_WINTER_HAT, ModItems.RED_SCARF, ModItems.BLUE_SCARF, ModItems.WHITE_SCARF, ModItems.UGLY_SWEATER_BLUE,
                ModItems.UGLY_SWEATER_GREEN, ModItems.UGLY_SWEATER_RED, ModItems.UGLY_SWEATER_WHITE)) {
            // The wearable's id is the failure message, so a miss names the item; Rarity.UNCOMMON
            // prints as "UNCOMMON" through the enum's toString.
            assertEquals("1 " + Rarity.UNCOMMON, stackAndRarity(wearable.get()), wearable.getId().toString());
        }
        assertEquals("16 UNCOMMON", stackAndRarity(ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get()));
        assertEquals("64 UNCOMMON", stackAndRarity(ModItems.SOCKOS_ITEM.get()));
        assertEquals("64 UNCOMMON", stackAndRarity(ModItems.CHRISTMAS_BELL_ITEM.get()));
        assertEquals("64 COMMON", stackAndRarity(ModItems.EMPTY.get()));
        // peek asserts on each item whose key's m_135815_ ends in "_glow_lights", and count
        // tallies them; count is the terminal step that makes the lazy peek run at all.
        long lights = items.stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135815_().endsWith("_glow_lights")).peek(
                i -> assertEquals("64 COMMON", stackAndRarity(i))).count();
        // 17 is prismatic plus the sixteen colour names listed in the tab order test.
        assertEquals(17, lights);
    }

    @Test
    void registersBlocksBellEntityAndSound() {
        for (String block : List.of("christmas_tree_empty", "sockos", "christmas_bell")) {
            assertNotNull(ForgeRegistries.BLOCKS.getValue(GrapesSeasonStuff.res(block)), block);
        }
        assertEquals(ModBlockEntities.CHRISTMAS_BELL.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(GrapesSeasonStuff.res("christmas_bell")));
        // The sound event's m_11660_ must equal the full id it was registered under, so the event
        // carries its own location.
        assertEquals(new ResourceLocation("grapesseasonstuff:christmas_bell_sound"),
                ForgeRegistries.SOUND_EVENTS.getValue(GrapesSeasonStuff.res("christmas_bell_sound")).m_11660_());
    }

    @Test
    void creativeTabHasTitleIconAndItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.GRAPESLOCK_TAB.get();
        assertEquals("Grapes Season Stuff", tab.m_40786_().m_118938_());
        assertEquals(ModItems.EMPTY.get(), tab.m_40787_().m_41720_());
        // Turns each stack the tab's m_260957_ gives into its item key's m_135815_. The expected
        // list holds 32 names against 33 registered items, and the comparison is exact, so adding
        // an item or reordering shifts every later position.
        List<String> names = tab.m_260957_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
        assertEquals(List.of("skates", "snowshoes", "red_winter_hat", "blue_winter_hat", "white_winter_hat", "red_scarf", "blue_scarf",
                "white_scarf", "christmas_tree_empty", "sockos", "christmas_bell", "prismatic_glow_lights", "black_glow_lights",
                "blue_glow_lights", "brown_glow_lights", "cyan_glow_lights", "gray_glow_lights", "green_glow_lights", "light_blue_glow_lights",
                "light_gray_glow_lights", "lime_glow_lights", "magenta_glow_lights", "orange_glow_lights", "pink_glow_lights",
                "purple_glow_lights", "red_glow_lights", "white_glow_lights", "yellow_glow_lights", "ugly_sweater_blue", "ugly_sweater_green",
                "ugly_sweater_red", "ugly_sweater_white"), names);
    }

    @Test
    void theThreeBlocksRenderCutout() {
        // The default state of all three blocks must map to RenderType.m_110463_().
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(ModBlocks.SOCKOS.get().m_49966_()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(ModBlocks.CHRISTMAS_TREE_EMPTY.get().m_49966_()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(ModBlocks.CHRISTMAS_BELL.get().m_49966_()));
    }
}
