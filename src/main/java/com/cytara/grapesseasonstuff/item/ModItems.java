/*
 * Declares every item of the grapesseasonstuff namespace through one Forge DeferredRegister. Each
 * static field queues a supplier, and register hands the whole queue to the mod event bus, so the
 * suppliers run during item registration. Most entries are plain Item instances that differ only
 * in their m_41487_ count and rarity. Skates and snowshoes use their own Item subclasses, and
 * three entries wrap ModBlocks blocks as BlockItems. Callers reach the items through the
 * RegistryObject fields, which resolve only after registration has run.
 */
package com.cytara.grapesseasonstuff.item;

import com.cytara.grapesseasonstuff.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

        /**
         * Must stay above every other field. Static fields initialize in declaration order, and
         * each later field calls ITEMS.register during class initialization, which would hit a
         * null ITEMS if this field moved below them.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
                        ForgeRegistries.ITEMS, "grapesseasonstuff");

        /**
         * Registered with bare default properties, unlike every other entry here, which sets both
         * an m_41487_ count and a rarity.
         */
        public static final RegistryObject<Item> EMPTY = registerItem("empty",
                        () -> new Item(new Item.Properties()));
        /**
         * SkatesItem carries the on-ice speed modifiers as a Curios item. The count of 1 passed to
         * m_41487_ is shared by the hats, scarves, sweaters, skates and snowshoes.
         */
        public static final RegistryObject<Item> SKATES = registerItem("skates",
                        () -> new SkatesItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> SNOWSHOES = registerItem("snowshoes",
                        () -> new SnowShoesItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> RED_WINTER_HAT = registerItem("red_winter_hat",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> BLUE_WINTER_HAT = registerItem("blue_winter_hat",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> WHITE_WINTER_HAT = registerItem("white_winter_hat",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        public static final RegistryObject<Item> RED_SCARF = registerItem("red_scarf",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> BLUE_SCARF = registerItem("blue_scarf",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> WHITE_SCARF = registerItem("white_scarf",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        /**
         * Registered straight through ITEMS.register rather than registerItem, which makes no
         * difference because registerItem only delegates. The block is fetched inside the supplier
         * because Forge registers blocks before items; calling get() at field initialization would
         * fail since the block is not yet registered.
         */
        public static final RegistryObject<Item> CHRISTMAS_TREE_EMPTY_ITEM = ITEMS.register("christmas_tree_empty",
                        () -> new BlockItem(ModBlocks.CHRISTMAS_TREE_EMPTY.get(),
                                        new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));
        /**
         * Same BlockItem pattern with a count of 64. The item id "sockos" is set here on its own,
         * and nothing in this class checks that it matches the block's id.
         */
        public static final RegistryObject<Item> SOCKOS_ITEM = ITEMS.register("sockos",
                        () -> new BlockItem(ModBlocks.SOCKOS.get(),
                                        new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
        public static final RegistryObject<Item> CHRISTMAS_BELL_ITEM = ITEMS.register("christmas_bell",
                        () -> new BlockItem(ModBlocks.CHRISTMAS_BELL.get(),
                                        new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
        /**
         * Sixteen colour variants plus a prismatic one, all plain Items at 64 with Rarity.COMMON,
         * the only COMMON entries here. Each id must be distinct, because DeferredRegister rejects
         * a second registration under the same name.
         */
        public static final RegistryObject<Item> PRISMATIC_GLOW_LIGHTS = registerItem("prismatic_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> BLACK_GLOW_LIGHTS = registerItem("black_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> BLUE_GLOW_LIGHTS = registerItem("blue_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> BROWN_GLOW_LIGHTS = registerItem("brown_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> CYAN_GLOW_LIGHTS = registerItem("cyan_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> GRAY_GLOW_LIGHTS = registerItem("gray_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> GREEN_GLOW_LIGHTS = registerItem("green_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> LIGHT_BLUE_GLOW_LIGHTS = registerItem("light_blue_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> LIGHT_GRAY_GLOW_LIGHTS = registerItem("light_gray_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> LIME_GLOW_LIGHTS = registerItem("lime_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> MAGENTA_GLOW_LIGHTS = registerItem("magenta_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> ORANGE_GLOW_LIGHTS = registerItem("orange_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> PINK_GLOW_LIGHTS = registerItem("pink_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> PURPLE_GLOW_LIGHTS = registerItem("purple_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> RED_GLOW_LIGHTS = registerItem("red_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> WHITE_GLOW_LIGHTS = registerItem("white_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
        public static final RegistryObject<Item> YELLOW_GLOW_LIGHTS = registerItem("yellow_glow_lights",
                        () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));

        /**
         * The sweaters, like the hats and scarves, take the same count of 1 and UNCOMMON rarity as
         * the skates, but are plain Item instances with no subclass of their own.
         */
        public static final RegistryObject<Item> UGLY_SWEATER_BLUE = registerItem("ugly_sweater_blue",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        public static final RegistryObject<Item> UGLY_SWEATER_GREEN = registerItem("ugly_sweater_green",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        public static final RegistryObject<Item> UGLY_SWEATER_RED = registerItem("ugly_sweater_red",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        public static final RegistryObject<Item> UGLY_SWEATER_WHITE = registerItem("ugly_sweater_white",
                        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

        /**
         * Only forwards to ITEMS.register. The returned RegistryObject stays empty until the
         * register event fires, so calling get() on it earlier throws.
         */
        private static RegistryObject<Item> registerItem(String name, Supplier<Item> item) {
                return ITEMS.register(name, item);
        }

        /**
         * Must be called once with the mod event bus during mod construction. The call also
         * triggers class initialization, which queues every field's supplier before the queue is
         * attached to the bus.
         */
        public static void register(IEventBus eventBus) {
                ITEMS.register(eventBus);
        }
}
