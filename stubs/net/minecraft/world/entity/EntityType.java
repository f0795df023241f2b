// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> TYPES = new HashMap<>();
    /**
     * Only player and wolf exist here, while the game defines every vanilla entity type.
     */
    public static final EntityType<Entity> f_20532_ = new EntityType<>("minecraft:player", null, 0.6F, 1.8F);
    public static final EntityType<TamableAnimal> f_20499_ = new EntityType<>("minecraft:wolf", TamableAnimal::new, 0.6F, 0.85F);

    private final ResourceLocation key;
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height;

    public EntityType(String key, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.key = new ResourceLocation(key);
        this.factory = factory;
        this.width = width;
        this.height = height;
        TYPES.put(this.key, this);
    }

    public static ResourceLocation m_20613_(EntityType<?> type) { return type.key; }
    public static Optional<EntityType<?>> m_20632_(String key) { return Optional.ofNullable(TYPES.get(new ResourceLocation(key))); }
    public ResourceLocation arch$registryName() { return key; }
    public T m_20615_(Level level) { return factory == null ? null : factory.apply(this, level); }

    public AABB m_20585_(double x, double y, double z) {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
