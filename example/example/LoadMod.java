// Example: the host's part only. Loads the mod through the stand-in host as a client with its
// server, and prints what loaded.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.Game;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class LoadMod {
    /**
     * Game.get(Dist.CLIENT) runs first, and everything after it only reads and prints. It prints
     * the declared mods, the mod's own entries in four registries, every creative tab, the curio
     * renderer suppliers and the layer definition keys.
     */
    public static void main(String[] args) throws Exception {
        Game game = Game.get(Dist.CLIENT);
        System.out.println("Loaded mods: " + game.declaredMods);
        print("Items", ForgeRegistries.ITEMS);
        print("Blocks", ForgeRegistries.BLOCKS);
        print("Block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("Sounds", ForgeRegistries.SOUND_EVENTS);
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
            // Each tab prints a header with its title, its icon item and the size of its m_260957_
            // list, then one line per stack of that same list, so the header count and the listed
            // lines come from one source.
            System.out.println("Creative tab \"" + tab.m_40786_().m_118938_() + "\", icon " + tab.m_40787_().m_41720_() + ", "
                    + tab.m_260957_().size() + " items:");
            for (ItemStack stack : tab.m_260957_()) System.out.println("  " + stack.m_41720_());
        }
        System.out.println("Curio renderers:");
        // For each key of getSuppliers, the printed name is the simple class of the object that
        // get returns on getRenderer(item) for that key.
        CuriosRendererRegistry.getSuppliers().forEach((item, renderer) ->
                System.out.println("  " + item + " -> " + CuriosRendererRegistry.getRenderer(item).get().getClass().getSimpleName()));
        System.out.println("Layer definitions:");
        Minecraft.m_91087_().m_167973_().definitions.keySet().forEach(layer -> System.out.println("  " + layer));
    }

    /**
     * Filters the registry twice with the same test, once to count and once to print: a registry
     * holding 3 matching entries prints the title with "(3)" and then those 3 keys.
     */
    private static void print(String title, IForgeRegistry<?> registry) {
        long own = registry.getValues().stream().filter(v -> game(registry, v)).count();
        System.out.println(title + " registered by the mod (" + own + "):");
        registry.getValues().stream().filter(v -> game(registry, v)).forEach(v -> System.out.println("  " + key(registry, v)));
    }

    /**
     * Raw types let a plain Object reach getKey. The test matches the key's m_135827_ value
     * against the literal "grapesseasonstuff", and any other value leaves the entry out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean game(IForgeRegistry registry, Object value) {
        return "grapesseasonstuff".equals(registry.getKey(value).m_135827_());
    }

    /**
     * Prints the full registry key in its string form.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String key(IForgeRegistry registry, Object value) { return registry.getKey(value).toString(); }
}
