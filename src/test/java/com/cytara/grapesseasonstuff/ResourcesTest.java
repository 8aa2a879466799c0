/*
 * Checks the packaged assets against the registries and the Curios slot rules. JSON files under
 * assets/<mod id> are scanned for namespaced references, which must point at existing models,
 * textures or sounds. Each mod item needs an item model and a translation, and each combination of
 * a block's property values must match some blockstate variant. Each of the three blocks must drop
 * exactly its own item, and each wearable must fit only its own slot. Resources are read from the
 * test classpath.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cytara.grapesseasonstuff.item.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Curios;

class ResourcesTest extends WorldTest {
    private static final String NS = GrapesSeasonStuff.MODID;

    /**
     * True when the path, taken from the classpath root, resolves to a resource.
     */
    private static boolean exists(String path) {
        return ResourcesTest.class.getResource("/" + path) != null;
    }

    /**
     * Reads the whole resource in the platform default charset and parses it as a JSON object. For
     * a missing path, getResourceAsStream gives null, so the call throws instead of returning
     * anything.
     */
    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(new String(ResourcesTest.class.getResourceAsStream("/" + path).readAllBytes())).getAsJsonObject();
    }

    @Test
    void everyModelTextureAndSoundThatAJsonNamesExists() throws Exception {
        // Path.of on the resource URI works only while the assets sit in a directory on disk; a
        // jar URI would need its file system opened first.
        Path assets = Path.of(ResourcesTest.class.getResource("/assets/" + NS).toURI());
        // Group 1 is the key and group 2 the path after "<mod id>:". For example, "texture": "<mod
        // id>:block/sockos" gives texture and block/sockos. Values in other namespaces, and keys
        // with non-word characters, are not matched.
        Pattern ref = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"" + NS + ":([\\w/]+)\"");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(assets)) {
            files = walk.filter(p -> p.toString().endsWith(".json")).toList();
        }
        for (Path file : files) {
            // The first folder below assets/<mod id>, such as models or blockstates; for a file at
            // that level, such as sounds.json, it is the file name itself.
            String folder = assets.relativize(file).getName(0).toString();
            Matcher m = ref.matcher(Files.readString(file));
            while (m.find()) {
                // Keys that are exactly model or parent name models. Other keys name textures
                // inside models and sounds anywhere else, so a "name": "<mod id>:bell" inside
                // sounds.json must exist as sounds/bell.ogg.
                String wanted = m.group(1).matches("model|parent") ? "models/" + m.group(2) + ".json"
                        : folder.equals("models") ? "textures/" + m.group(2) + ".png" : "sounds/" + m.group(2) + ".ogg";
                assertTrue(exists("assets/" + NS + "/" + wanted), file + " names " + wanted);
            }
        }
        // christmas_bell_sound is the path the bell sound is registered under in LoadingTest.
        assertTrue(json("assets/" + NS + "/sounds.json").has("christmas_bell_sound"));
    }

    @Test
    void everyItemAndBlockHasItsModelAndNameAndEveryBlockStateAModel() throws IOException {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
            if (!key.m_135827_().equals(NS)) continue;
            assertTrue(exists("assets/" + NS + "/models/item/" + key.m_135815_() + ".json"), key.toString());
            // Translation keys of the current language, read from its strings map.
            Map<String, String> names = Language.m_128107_().strings;
            // Either an item key or a block key passes, so a block's item may be named under the
            // block key.
            assertTrue(names.containsKey("item." + NS + "." + key.m_135815_()) || names.containsKey("block." + NS + "." + key.m_135815_()), key.toString());
        }
        for (String name : List.of("christmas_tree_empty", "sockos", "christmas_bell")) {
            Block block = ForgeRegistries.BLOCKS.getValue(GrapesSeasonStuff.res(name));
            JsonObject variants = json("assets/" + NS + "/blockstates/" + name + ".json").getAsJsonObject("variants");
            // Starts from one empty state; each property multiplies the list, so properties with 4
            // and 2 values give 1, then 4, then 8 maps.
            List<Map<String, String>> states = new ArrayList<>(List.of(Map.of()));
            for (Property<?> property : block.m_49965_().m_61092_()) states = withEach(states, property);
            for (Map<String, String> state : states) {
                // A variant passes when its key is empty, which covers every state, or when every
                // "name=value" pair in its comma list equals the state's value. A pair naming a
                // property the block lacks compares with null and fails.
                assertTrue(variants.keySet().stream().anyMatch(v -> v.isEmpty() || Stream.of(v.split(","))
                        .allMatch(c -> c.split("=")[1].equals(state.get(c.split("=")[0])))), name + " " + state);
            }
        }
    }

    /**
     * Cartesian step: every earlier map is copied once for each value of the property, keyed by
     * m_61708_ with the value turned to text by m_6940_. The output size is states.size() times
     * the number of values. T ties the value type to the property so m_6940_ accepts it.
     */
    private static <T extends Comparable<T>> List<Map<String, String>> withEach(List<Map<String, String>> states, Property<T> property) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> state : states) {
            for (T value : property.m_6908_()) {
                Map<String, String> next = new java.util.HashMap<>(state);
                next.put(property.m_61708_(), property.m_6940_(value));
                out.add(next);
            }
        }
        return out;
    }

    @Test
    void eachBlockDropsItsOwnItem() {
        for (String name : List.of("christmas_tree_empty", "sockos", "christmas_bell")) {
            Block block = ForgeRegistries.BLOCKS.getValue(GrapesSeasonStuff.res(name));
            // The three blocks share one world, but each count only looks at items of that block's
            // own name, so earlier drops do not interfere. Exactly 1 is required, so a doubled
            // drop fails too.
            Block.m_49950_(block.m_49966_(), server, BlockPos.m_122022_(0));
            assertEquals(1, drops(server, ForgeRegistries.ITEMS.getValue(GrapesSeasonStuff.res(name))), name);
        }
    }

    @Test
    void wearablesEquipInTheirSlotsAndNowhereElse() {
        Map<String, List<RegistryObject<Item>>> slots = Map.of(
                "feet", List.of(ModItems.SKATES, ModItems.SNOWSHOES),
                "head", List.of(ModItems.RED_WINTER_HAT, ModItems.BLUE_WINTER_HAT, ModItems.WHITE_WINTER_HAT),
                "necklace", List.of(ModItems.RED_SCARF, ModItems.BLUE_SCARF, ModItems.WHITE_SCARF),
                "body", List.of(ModItems.UGLY_SWEATER_BLUE, ModItems.UGLY_SWEATER_GREEN, ModItems.UGLY_SWEATER_RED, ModItems.UGLY_SWEATER_WHITE));
        slots.forEach((slot, items) -> {
            for (Map.Entry<String, List<RegistryObject<Item>>> other : slots.entrySet()) {
                for (RegistryObject<Item> item : other.getValue()) {
                    // For every slot and every listed wearable, acceptance must equal whether the
                    // wearable is listed under that slot: 4 slots times 12 wearables makes 48
                    // checks.
                    assertEquals(other.getKey().equals(slot), Curios.slotAccepts(slot, item.get()), item.getId() + " in " + slot);
                }
            }
            // A glow light item must fit none of the four slots.
            assertTrue(!Curios.slotAccepts(slot, ModItems.RED_GLOW_LIGHTS.get()));
        });
    }
}
