// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs name, registered under
// their keys.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Every block here is a plain Block with default properties, unlike Minecraft, where air, grass,
 * ice, snow and several others have their own block classes and settings.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50440_ = register("grass_block", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50599_ = register("podzol", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_152544_ = register("moss_block", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50195_ = register("mycelium", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50568_ = register("blue_ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50449_ = register("frosted_ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50125_ = register("snow", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_152499_ = register("powder_snow", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50127_ = register("snow_block", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50154_ = register("oak_door", new DoorBlock(BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271100_));

    private static Block register(String name, Block block) {
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
        return block;
    }
}
