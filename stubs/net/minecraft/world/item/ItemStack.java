// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1, null); }
    public ItemStack(Item item, int count, CompoundTag tag) { this.item = item; this.count = count; this.tag = tag; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128441_(key) ? tag.m_128469_(key) : null; }
    /**
     * Plain text is stored under display.Name here, while the game stores the name as a JSON
     * component.
     */
    public void m_41714_(Component name) { m_41698_("display").m_128359_("Name", name.getString()); }

    public CompoundTag m_41698_(String key) {
        if (tag == null)
            tag = new CompoundTag();
        if (!tag.m_128441_(key))
            tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        return display != null ? Component.m_237113_(display.m_128461_("Name")) : item.m_7626_(this);
    }
}
