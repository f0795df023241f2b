// Minecraft stand-in: with the mixin's accessor.
package net.minecraft.world.entity;

import com.lansavik.pickablepets.mixins.*;

public class WalkAnimationState implements WalkAnimationStateAccessor {
    /**
     * Both setters ignore their value here.
     */
    public void setSpeedOld(float speedOld) { }
    public void setPosition(float position) { }
}
