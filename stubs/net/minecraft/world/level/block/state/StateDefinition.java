// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final Block owner;
    final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

    StateDefinition(Block owner) { this.owner = owner; }

    @SuppressWarnings("unchecked")
    public S m_61090_() { return (S) new BlockState(owner, values); }

    public static class Builder<O, S> extends StateDefinition<O, S> {
        public Builder(Block owner) { super(owner); }

        /**
         * A repeated property overwrites here; Minecraft throws.
         */
        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> property : properties)
                values.put(property, property.values.get(0));
            return this;
        }
    }
}
