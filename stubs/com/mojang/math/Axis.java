// Minecraft stand-in.
package com.mojang.math;

import org.joml.*;

public interface Axis {
    Axis f_252392_ = new Axis() { }, f_252393_ = f_252392_;

    /**
     * Returns the identity quaternion for any angle, unlike Minecraft's axis rotation.
     */
    default Quaternionf m_252977_(float degrees) { return new Quaternionf(); }
}
