/*
 * Draws the pet bound to a revive altar on the client, using the altar's facing for rotation and a
 * fixed 0.55 scale. On Forge, pets whose type registry name contains "alexscaves" or "dawnera" go
 * to the matching compat helper when the related flag on PickablePets is set. Every other pet is
 * drawn through Helper.renderPet.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.AlexsCavesHelper;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.platform.Platform;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ReviveAltarRenderer implements BlockEntityRenderer<ReviveAltarBlockEntity>
{
    private final EntityRenderDispatcher entityRenderer;

    public ReviveAltarRenderer(BlockEntityRendererProvider.Context ctx)
    {
        this.entityRenderer = ctx.m_234446_();
    }

    @Override
    public void m_6922_(ReviveAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay)
    {
        // getRender asks the cache by UUID, so an empty altar or a pet missing from the cache
        // draws nothing.
        LivingEntity pet = blockEntity.getRender();
        if(pet == null) return;

        if(Platform.isForge())
        {
            // Checked before Dawn Era, so a name matching both substrings uses the Alex's Caves
            // helper.
            if(PickablePets.FoundAlexCaves && pet.m_6095_().arch$registryName().toString().contains("alexscaves"))
            {
                AlexsCavesHelper.renderCavePet(pet, poseStack, multiBufferSource, packedLight, entityRenderer, blockEntity.getRotation(),0.55F);
                return;
            }

            if(PickablePets.FoundDawnEra && pet.m_6095_().arch$registryName().toString().contains("dawnera"))
            {
                DawnEraHelper.render(pet, entityRenderer, poseStack, multiBufferSource, packedLight, blockEntity.getRotation(), 0.55F);
                return;
            }
        }

        Helper.renderPet(pet, poseStack, multiBufferSource, packedLight, entityRenderer, blockEntity.getRotation(),0.55F);
    }
}
