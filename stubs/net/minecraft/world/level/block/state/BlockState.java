// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = new HashMap<>(values); }

    public Block m_60734_() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }

    /**
     * A property the block never declared is simply added, while Minecraft throws instead.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        BlockState state = new BlockState(block, values);
        state.values.put(property, value);
        return state;
    }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        return m_61124_(property, property.values.get((property.values.indexOf(m_61143_(property)) + 1) % property.values.size()));
    }
}
