// Stand-in for Forge's ForgeRegistries, with the creative tab registry beside them.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /** Every registry, in the order the stand-in loader fires their RegisterEvents. */
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make("block", new ResourceLocation("air"));
    /**
     * With no default key, an unknown id gives null here, whereas Forge's item registry answers an
     * unknown id with air.
     */
    public static final IForgeRegistry<Item> ITEMS = make("item", null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type", null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_, null);

    private static <V> ForgeRegistry<V> make(String name, ResourceLocation defaultKey) {
        return make(ResourceKey.m_135788_(new ResourceLocation(name)), defaultKey);
    }

    private static <V> ForgeRegistry<V> make(ResourceKey<?> key, ResourceLocation defaultKey) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        ForgeRegistry<V> registry = new ForgeRegistry<>((ResourceKey) key, defaultKey);
        ALL.put(key, registry);
        return registry;
    }
}
