/*
 * Supports pets that are the Dawn Era mod's BaseAnimal, for callers that have already matched the
 * entity's registry name against "dawnera". Helper.Pickup uses isOwner, PetInfo uses getOwnerName,
 * and PetItemRenderer uses render, which repeats the pose steps of Helper.renderPet but draws
 * through the AstemirRenderDispatcher.
 */
package com.lansavik.pickablepets.compat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;

import ru.astemir.astemirlib.client.bedrock.renderer.AstemirRenderDispatcher;
import ru.xishnikus.thedawnera.common.entity.entity.base.BaseAnimal;

public class DawnEraHelper {

    /**
     * Fetched on the first render call and reused for every later one.
     */
    private static AstemirRenderDispatcher astemirRenderDispatcher;

    public static boolean isOwner(LivingEntity pet, LivingEntity player) {
        // The cast requires a BaseAnimal. An untamed animal is refused before its owner is asked.
        BaseAnimal dawnPet = (BaseAnimal) pet;
        if (!dawnPet.isTamed())
            return false;
        return dawnPet.isOwner(player);
    }

    public static String getOwnerName(LivingEntity pet) {
        BaseAnimal dawnPet = (BaseAnimal) pet;
        return dawnPet.getOwner().m_5446_().getString();
    }

    public static void render(LivingEntity pet, EntityRenderDispatcher entityRenderer, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, float rotation, float scale) {
        if (pet == null)
            return;
        BaseAnimal dawnPet = (BaseAnimal) pet;

        if (astemirRenderDispatcher == null) {
            astemirRenderDispatcher = AstemirRenderDispatcher.getInstance();
        }
        poseStack.m_85836_();
        // For example, a scale of 0.85 over an m_20206_ of 0.5 gives 1.7.
        float s = scale / dawnPet.m_20206_();
        poseStack.m_85837_(0.5D, 0.125D, 0.5D);
        poseStack.m_252781_(Axis.f_252392_.m_252977_(rotation));
        // A value of 20 marks the dead snapshot built in PetInfo.setupSnapshots, which gets an
        // extra -90 turn about Axis.f_252393_.
        if (dawnPet.f_20919_ == 20) {
            poseStack.m_252781_(Axis.f_252393_.m_252977_(-90f));
        }
        poseStack.m_85836_();
        poseStack.m_85841_(s, s, s);
        // This setting is false only for this draw and is set back to true afterwards, whatever it
        // was before.
        entityRenderer.m_114468_(false);
        astemirRenderDispatcher._renderUnsafe(pet, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, poseStack, multiBufferSource, light);
        entityRenderer.m_114468_(true);
        // These two calls balance the two m_85836_ calls above.
        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
