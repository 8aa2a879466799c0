// Stand-in for Minecraft's StateDefinition: a block's properties, and a state holding the first
// value of each.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;

    private StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    public List<Property<?>> m_61092_() { return Collections.unmodifiableList(properties); }

    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().get(0));
        return (S) new BlockState(owner, values);
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Unlike Minecraft's builder, this rejects only a repeated property, does not check names
         * or that a property has more than one value, and lists no states.
         */
        public Builder<O, S> m_61104_(Property<?>... add) {
            for (Property<?> p : add) {
                if (properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p.m_61708_());
                properties.add(p);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_() { return new StateDefinition<>(owner, properties); }
    }
}
