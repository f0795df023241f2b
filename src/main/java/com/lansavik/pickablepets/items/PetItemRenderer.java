/*
 * Draws the pet stored in a pet item stack. It looks up the cached render entity for the stack and
 * hands it to the Alex's Caves helper, the Dawn Era helper or Helper.renderPet. Each of these is
 * called with rotation 0 and scale 0.85, and the display context is ignored, so every context gets
 * the same pose.
 */
package com.lansavik.pickablepets.items;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.compat.AlexsCavesHelper;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.platform.Platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PetItemRenderer implements ItemRendererRegistry.DynamicItemRenderer {

    /**
     * Taken from the Minecraft instance on the first render and kept for later ones.
     */
    private EntityRenderDispatcher entityRenderer;

    @Override
    public void render(ItemStack itemStack, ItemDisplayContext itemDisplayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        if (this.entityRenderer == null) {
            this.entityRenderer = Minecraft.m_91087_().m_91290_();
        }
        LivingEntity entity = CachedPets.getItemRender(itemStack);
        // A stack with no cached entity draws nothing.
        if (entity == null) return;
        // The compat helpers are reached only on Forge and only when the matching mod was found at
        // startup. A registry name containing the mod id picks which helper draws the pet.
        if (Platform.isForge()) {
            if (PickablePets.FoundAlexCaves && entity.m_6095_().arch$registryName().toString().contains("alexscaves")) {
                AlexsCavesHelper.renderCavePet(entity, poseStack, multiBufferSource, light, this.entityRenderer, 0, 0.85F);
                return;
            } else if (PickablePets.FoundDawnEra && entity.m_6095_().arch$registryName().toString().contains("dawnera")) {
                DawnEraHelper.render(entity, this.entityRenderer, poseStack, multiBufferSource, light, 0, 0.85F);
                return;
            }
        }
        // Every other entity lands here, including compat-mod pets on other platforms.
        Helper.renderPet(entity, poseStack, multiBufferSource, light, this.entityRenderer, 0, 0.85F);
    }

}
