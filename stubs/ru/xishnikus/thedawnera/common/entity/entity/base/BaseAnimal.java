// Dawn Era stand-in.
package ru.xishnikus.thedawnera.common.entity.entity.base;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class BaseAnimal extends LivingEntity {
    public boolean tamed;
    public UUID owner;

    public BaseAnimal(EntityType<?> type, Level level) { super(type, level); }

    public boolean isTamed() { return tamed; }
    public boolean isOwner(LivingEntity entity) { return entity.m_20148_().equals(owner); }
    public LivingEntity getOwner() { return owner == null ? null : m_9236_().m_46003_(owner); }
}
