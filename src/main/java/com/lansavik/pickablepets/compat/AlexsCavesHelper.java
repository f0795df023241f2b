/*
 * Hands a cave pet's rendering to Helper.renderPet, passing every argument through unchanged, so
 * all the drawing happens there.
 */
package com.lansavik.pickablepets.compat;

import com.mojang.blaze3d.vertex.*;
import com.lansavik.pickablepets.utils.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public class AlexsCavesHelper {

    public static void renderCavePet(LivingEntity pet, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, EntityRenderDispatcher entityRenderer, float rotation, float scale) {
        Helper.renderPet(pet, poseStack, multiBufferSource, light, entityRenderer, rotation, scale);
    }
}
