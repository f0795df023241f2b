// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final CompoundTag data = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;
    private float yRot;
    public double f_19854_, f_19856_;
    public float f_19859_, f_19860_;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; data.m_128362_("UUID", UUID.randomUUID()); }

    public UUID m_20148_() { return data.m_128342_("UUID"); }
    public void m_20084_(UUID uuid) { data.m_128362_("UUID", uuid); }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public void m_146884_(Vec3 position) { this.position = position; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /**
     * The pitch is ignored here, while the game stores it.
     */
    public void m_146926_(float xRot) { }
    public AABB m_20191_() { return type.m_20585_(position.x(), position.y(), position.z()); }
    public float m_20206_() { return type.height; }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }
    /**
     * Only the name's resolved text is kept, whereas the game keeps the Component itself.
     */
    public void m_6593_(Component name) { data.m_128359_("CustomName", name.getString()); }
    public boolean m_8077_() { return data.m_128441_("CustomName"); }
    public boolean m_213877_() { return removed; }
    public void m_142687_(RemovalReason reason) { removed = true; level.entities.remove(this); }
    public CompoundTag m_20240_(CompoundTag tag) { tag.m_128391_(data); return tag; }
    public void m_20258_(CompoundTag tag) { data.m_128391_(tag); }
    public void m_20361_(Entity other) { m_20258_(other.m_20240_(new CompoundTag())); }

    public Component m_5446_() {
        ResourceLocation key = EntityType.m_20613_(type);
        return m_8077_() ? Component.m_237113_(data.m_128461_("CustomName")) : Component.m_237115_("entity." + key.namespace() + "." + key.path());
    }

    public enum RemovalReason { DISCARDED, KILLED }
}
