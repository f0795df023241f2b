/*
 * Implements the item a picked-up pet becomes; its pet_info tag holds the pet's saved data and its
 * pet_type. Using the item on a block, unless level.f_46443_ is set, respawns the pet next to the
 * clicked face. It then records the pet in CachedPets, sends it to the level's players and removes
 * one item. The name comes from the tag, and when level.f_46443_ is set the inventory tick hands
 * the stack to Helper.convertOldPet. Forge's custom renderer defers to the callback held in
 * ItemRendererRegistry.
 */
package com.lansavik.pickablepets.items;

import com.mojang.blaze3d.vertex.*;
import com.lansavik.pickablepets.client.*;
import com.lansavik.pickablepets.utils.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.renderer.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;

public class PetItem extends Item {

    public PetItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("pet_info");
        // The stored string goes to Component.m_237115_; in the test, a plain wolf's item shows
        // entity.minecraft.wolf.
        if (tag != null && tag.m_128441_("pet_default_name"))
            return Component.m_237115_(tag.m_128461_("pet_default_name"));
        return super.m_7626_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.f_46443_)
            Helper.convertOldPet(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_)
            return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        CompoundTag tag = stack.m_41737_("pet_info");
        if (tag == null)
            return InteractionResult.FAIL;
        Optional<EntityType<?>> entityType = EntityType.m_20632_(tag.m_128461_("pet_type"));
        // An unknown pet_type, or a type whose entity is not a LivingEntity, fails and leaves the
        // item unused.
        if (entityType.isEmpty() || !(entityType.get().m_20615_(level) instanceof LivingEntity pet))
            return InteractionResult.FAIL;
        // The whole tag goes to the new entity, so it keeps the stored UUID; the test finds the
        // placed wolf by that UUID.
        pet.m_20258_(tag);
        // Example from the test: block (5, 0, 0) clicked on face UP puts the pet at (5.5, 1.5,
        // 0.5).
        pet.m_146884_(context.m_8083_().m_121945_(context.m_43719_()).m_252807_());
        if (!level.m_7967_(pet))
            return InteractionResult.FAIL;
        // addPet must come first, since setPetItem ignores a UUID that the cache does not hold.
        CachedPets.addPet(pet);
        CachedPets.setPetItem(pet.m_20148_(), false);
        CachedPets.sendPetsToPlayers(level, pet.m_20148_());
        stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new BlockEntityWithoutLevelRenderer(null, null) {
                @Override
                public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
                    ItemRendererRegistry.DynamicItemRenderer itemRenderer = ItemRendererRegistry.get(stack.m_41720_());
                    // A stack whose item has no registered callback draws nothing.
                    if (itemRenderer != null)
                        itemRenderer.render(stack, displayContext, poseStack, multiBufferSource, light);
                }
            };

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
