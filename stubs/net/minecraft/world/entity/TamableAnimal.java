// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;

public class TamableAnimal extends LivingEntity implements OwnableEntity {
    public TamableAnimal(EntityType<?> type, Level level) { super(type, level); }

    public UUID m_21805_() { return data.m_128342_("Owner"); }
    public void m_21816_(UUID owner) { data.m_128362_("Owner", owner); }
    public boolean m_21827_() { return data.m_128471_("Sitting"); }
    public void m_21837_(boolean sitting) { data.m_128379_("Sitting", sitting); }
}
