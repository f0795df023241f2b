// Minecraft stand-in.
package net.minecraft.world.entity;

import dev.architectury.event.events.common.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public int f_20919_;
    public float f_20921_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); m_21153_(20); }

    public AttributeMap m_21204_() { return new AttributeMap(data); }
    public float m_21223_() { return data.m_128457_("Health"); }
    public void m_21153_(float health) { data.m_128350_("Health", health); }
    /**
     * This is fixed here, while the game reads max health from the entity's attribute.
     */
    public float m_21233_() { return 20; }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0; }
    public boolean m_6162_() { return data.m_128451_("Age") < 0; }
    public boolean m_5803_() { return data.m_128441_("SleepingX"); }
    public void m_7910_(float speed) { }

    /**
     * The entity is removed at once, whereas the game keeps it for the death animation before
     * removing it.
     */
    public void m_6667_(DamageSource source) {
        m_21153_(0);
        EntityEvent.LIVING_DEATH.invoker().die(this, source);
        m_142687_(RemovalReason.KILLED);
    }
}
