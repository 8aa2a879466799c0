// Stand-in for Minecraft's BlockSetType: a named set of blocks; the values the mod names.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271100_ = new BlockSetType("spruce");
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
}
