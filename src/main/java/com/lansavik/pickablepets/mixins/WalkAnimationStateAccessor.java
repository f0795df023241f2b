/*
 * Mixin accessor that adds setters for WalkAnimationState's speedOld and position fields.
 */
package com.lansavik.pickablepets.mixins;

import net.minecraft.world.entity.*;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.gen.*;

@Mixin(WalkAnimationState.class)
public interface WalkAnimationStateAccessor {
    @Accessor("speedOld")
    void setSpeedOld(float speedOld);

    @Accessor("position")
    void setPosition(float position);
}
