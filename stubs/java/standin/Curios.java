// Stand-in host part for the Curios mod: the curio slots of each entity. An item goes in a slot
// only where a data/curios/tags/items/SLOT.json lists it; equipped items tick with their wearer,
// hear onUnequip when taken off, and are drawn by their registered renderers.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class Curios {
    private static final Map<LivingEntity, Map<String, ItemStack>> EQUIPPED = new WeakHashMap<>();

    private Curios() { }

    public static Map<String, ItemStack> equipped(LivingEntity entity) {
        return EQUIPPED.computeIfAbsent(entity, e -> new LinkedHashMap<>());
    }

    private static SlotContext context(LivingEntity entity, String slot) { return new SlotContext(slot, entity, 0, false, true); }

    /** Whether any data/curios/tags/items/SLOT.json on the class path lists the item. */
    public static boolean slotAccepts(String slot, Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        try {
            Enumeration<URL> tags = Curios.class.getClassLoader().getResources("data/curios/tags/items/" + slot + ".json");
            for (URL tag : Collections.list(tags)) {
                try (InputStreamReader in = new InputStreamReader(tag.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
                        if (value.getAsString().equals(String.valueOf(key))) return true;
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return false;
    }

    /** Puts the stack in the named slot, if the slot takes it; what was there is unequipped. */
    public static boolean equip(LivingEntity entity, String slot, ItemStack stack) {
        if (!slotAccepts(slot, stack.m_41720_())) return false;
        ItemStack old = equipped(entity).put(slot, stack);
        if (old != null && old.m_41720_() instanceof ICurioItem curio) curio.onUnequip(context(entity, slot), stack, old);
        return true;
    }

    public static ItemStack unequip(LivingEntity entity, String slot) {
        ItemStack old = equipped(entity).remove(slot);
        if (old == null) return ItemStack.f_41583_;
        if (old.m_41720_() instanceof ICurioItem curio) curio.onUnequip(context(entity, slot), ItemStack.f_41583_, old);
        return old;
    }

    /** One entity tick of its curios. */
    public static void tick(LivingEntity entity) {
        new LinkedHashMap<>(equipped(entity)).forEach((slot, stack) -> {
            if (stack.m_41720_() instanceof ICurioItem curio) curio.curioTick(context(entity, slot), stack);
        });
    }

    public static boolean canWalkOnPowderedSnow(LivingEntity entity) {
        return equipped(entity).entrySet().stream().anyMatch(e -> e.getValue().m_41720_() instanceof ICurioItem curio
                && curio.canWalkOnPowderedSnow(context(entity, e.getKey()), e.getValue()));
    }

    /** Draws the entity's curios that have a renderer, as the curios render layer does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(LivingEntity entity, PoseStack poseStack, MultiBufferSource buffer, int light) {
        RenderLayerParent parent = (RenderLayerParent) Minecraft.m_91087_().m_91290_().m_114382_(entity);
        equipped(entity).forEach((slot, stack) -> CuriosRendererRegistry.getRenderer(stack.m_41720_()).ifPresent(renderer ->
                renderer.render(stack, context(entity, slot), poseStack, parent, buffer, light, 0, 0, 0, 0, 0, 0)));
    }
}
