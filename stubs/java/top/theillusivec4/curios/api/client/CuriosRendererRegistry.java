// Stand-in for the Curios API's CuriosRendererRegistry: a renderer supplier per item, built once
// when first asked for.
package top.theillusivec4.curios.api.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * Maps items to renderer suppliers; getRenderer builds and caches each renderer lazily on first
 * request.
 */
public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> SUPPLIERS = new LinkedHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new HashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) { SUPPLIERS.put(item, renderer); }

    public static Optional<ICurioRenderer> getRenderer(Item item) {
        if (!SUPPLIERS.containsKey(item)) return Optional.empty();
        return Optional.of(RENDERERS.computeIfAbsent(item, i -> SUPPLIERS.get(i).get()));
    }

    public static Map<Item, Supplier<ICurioRenderer>> getSuppliers() { return SUPPLIERS; }
}
