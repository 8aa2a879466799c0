// Stand-in for Minecraft's BlockSetType: the value the mod names.
package net.minecraft.world.level.block.state.properties;

public class BlockSetType {
    public static final BlockSetType f_271100_ = new BlockSetType();
}
