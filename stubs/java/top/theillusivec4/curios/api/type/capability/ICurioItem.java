// Stand-in for the Curios API's ICurioItem: the hooks a curio item may override.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
    default void curioTick(SlotContext slotContext, ItemStack stack) { }

    default void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) { }

    default boolean canWalkOnPowderedSnow(SlotContext slotContext, ItemStack stack) { return false; }
}
