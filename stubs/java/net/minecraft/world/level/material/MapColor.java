// Stand-in for Minecraft's MapColor: the values the mod names.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283913_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}
