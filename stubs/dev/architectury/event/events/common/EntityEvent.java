// Architectury stand-in.
package dev.architectury.event.events.common;

import dev.architectury.event.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public interface EntityEvent {
    Event<LivingDeath> LIVING_DEATH = new Event<>(LivingDeath.class);

    interface LivingDeath { EventResult die(LivingEntity entity, DamageSource source); }
}
