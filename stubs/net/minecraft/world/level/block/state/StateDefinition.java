// Stand-in for the host (Minecraft): the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    public static final class Builder<O, S> {
        private final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) defaults.put(property, property.getPossibleValues().getFirst());
            return this;
        }

        /** Stand-in: each property at its first value, the state a block starts from. */
        public Map<Property<?>, Comparable<?>> defaults() {
            return defaults;
        }
    }
}
