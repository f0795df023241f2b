// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.nbt.*;

public class AttributeMap {
    private final CompoundTag data;

    public AttributeMap(CompoundTag data) { this.data = data; }

    /**
     * This hands back the stored list itself, while the game builds a new list on each save.
     */
    public ListTag m_22180_() { return data.m_128437_("Attributes", 10); }
    public void m_22168_(ListTag attributes) { data.m_128365_("Attributes", attributes); }
}
