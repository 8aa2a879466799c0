// Stand-in for Forge's ForgeRegistry: entries by key, in registration order; a registry with a
// default key answers an unknown id with that entry, as the host's block registry answers air.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, V value) {
        if (byKey.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byKey.put(id, value);
        keys.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) { return byKey.getOrDefault(id, byKey.get(defaultKey)); }

    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }

    @Override
    public ResourceLocation m_7981_(V value) { return keys.get(value); }

    @Override
    public Collection<V> getValues() { return byKey.values(); }
}
