// Stand-in for Minecraft's BuiltInRegistries: the block registry is Forge's BLOCKS registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
}
