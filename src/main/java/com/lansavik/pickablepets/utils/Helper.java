/*
 * Covers three jobs: picking up a tamed pet into a pet item on the server, the shared
 * pose-and-draw routine for pet items, and the client hook that upgrades old pet items. Pickup
 * checks ownership first and then isPickable, and then builds a PET_ITEM stack whose pet_info
 * holds the entity's saved data. Only if m_36356_ accepts the stack does it update CachedPets,
 * charge the cost, discard the entity and play the sound.
 */
package com.lansavik.pickablepets.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.network.ConvertPacket;

import dev.architectury.platform.Platform;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Helper {

    public static void Pickup(LivingEntity livingEntity, LivingEntity playerEntity) {
        // Only a ServerPlayer can pick up. Any other entity returns at once.
        if (!(playerEntity instanceof ServerPlayer player))
            return;
        // Dawn Era pets on Forge go through DawnEraHelper.isOwner, which also refuses untamed
        // ones. All other pets must be an OwnableEntity with a non-null owner whose UUID matches
        // the player's.
        if (Platform.isForge() && PickablePets.FoundDawnEra && livingEntity.m_6095_().arch$registryName().toString().contains("dawnera")) {
            if (!DawnEraHelper.isOwner(livingEntity, player))
                return;
        } else {
            if (!(livingEntity instanceof OwnableEntity ownableEntity) || ownableEntity.m_269323_() == null)
                return;
            if (!ownableEntity.m_21805_().equals(player.m_20148_()))
                return;
        }

        if (!isPickable(livingEntity, player))
            return;
        // PetItem
        ItemStack itemStack = new ItemStack(PPRegistry.PET_ITEM.get());
        CompoundTag tag = itemStack.m_41698_("pet_info");
        // The result of m_20240_ is kept, and the pet_type and name keys below are written into
        // it.
        tag = livingEntity.m_20240_(tag);
        // pet_type is the registry id. An unnamed pet also gets pet_default_name built from it, so
        // "minecraft:wolf" becomes "entity.minecraft.wolf".
        tag.m_128359_("pet_type", EntityType.m_20613_(livingEntity.m_6095_()).toString());
        // Stack name, default name
        if (livingEntity.m_8077_()) {
            // if the pet is renamed, add new name to stack
            itemStack.m_41714_(livingEntity.m_5446_());
        } else {
            // add default name
            tag.m_128359_("pet_default_name", "entity." + tag.m_128461_("pet_type").replace(':', '.'));
        }
        // This marks the tag as current, so Helper.convertOldPet leaves the item alone.
        tag.m_128405_("VERSION", 2);
        // If m_36356_ returns false, none of the steps below run and the pet stays in the world.
        if (player.m_36356_(itemStack)) {
            CachedPets.addPet(livingEntity);
            CachedPets.setPetItem(livingEntity.m_20148_(), true);
            CachedPets.sendPetsToPlayers(playerEntity.m_9236_(), livingEntity.m_20148_());
            // Players for whom m_7500_ is true pay nothing, matching the same exemption in
            // isPickable's cost check.
            if (!player.m_7500_())
                player.m_6749_(-PickablePets.CONFIG.PickupCost);
            // The entity is discarded only after CachedPets has recorded it and been told to send
            // it to players.
            livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);
            player.m_5496_(SoundEvents.f_12509_, 1.0F, player.m_6100_());
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows the player a translated
     * message. The inventory limit is the one check that fails silently.
     */
    private static boolean isPickable(LivingEntity livingEntity, Player playerEntity) {
        if (PickablePets.CONFIG.BlacklistedPets.contains(EntityType.m_20613_(livingEntity.m_6095_()).toString())) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.blacklist"), true);
            return false;
        }
        // A MaxPetsInInventory of 0 or less turns the limit off. With a limit of 3, a player who
        // already has three pet-item slots is refused a fourth.
        if (PickablePets.CONFIG.MaxPetsInInventory > 0 && countSlotMatchingItem(playerEntity) >= PickablePets.CONFIG.MaxPetsInInventory) {
            return false;
        }
        if (!livingEntity.m_6084_()) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.dead"), true);
            return false;
        }
        if (livingEntity.m_6162_() && PickablePets.CONFIG.OnlyAdults) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.baby"), true);
            return false;
        }
        if (livingEntity.m_5803_()) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.sleep"), true);
            return false;
        }
        // A distance exactly equal to PickupDistance still passes.
        double distance = playerEntity.m_20270_(livingEntity);
        if (distance > PickablePets.CONFIG.PickupDistance) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.far"), true);
            return false;
        }
        // For example, a PickupCost of 5 with an f_36078_ of 3 refuses the pickup before Pickup
        // would subtract 5.
        if ((!playerEntity.m_7500_()) && (playerEntity.f_36078_ < PickablePets.CONFIG.PickupCost)) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.noxp"), true);
            return false;
        }
        return true;
    }

    /**
     * Counts slots, not items, and only in f_35974_, so pet items in f_35976_ don't count toward
     * MaxPetsInInventory.
     */
    private static int countSlotMatchingItem(Player player) {
        Inventory inventory = player.m_150109_();
        int num = 0;
        for (int i = 0; i < inventory.f_35974_.size(); ++i) {
            if (!inventory.f_35974_.get(i).m_41619_()) {
                if (PPRegistry.PET_ITEM.get().equals(inventory.f_35974_.get(i).m_41720_())) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Same pose setup as DawnEraHelper.render. For example, scale 0.85 over an m_20206_ of 1.7
     * gives 0.5.
     */
    public static void renderPet(LivingEntity entity, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, EntityRenderDispatcher entityRenderer, float rotation, float scale) {
        if (entity == null)
            return;
        poseStack.m_85836_();
        float s = scale / entity.m_20206_();
        poseStack.m_85837_(0.5D, 0.125D, 0.5D);
        poseStack.m_252781_(Axis.f_252392_.m_252977_(rotation));
        // 20 is the value PetInfo gives its dead snapshot, which is drawn with an extra -90 turn.
        if (entity.f_20919_ == 20) {
            poseStack.m_252781_(Axis.f_252393_.m_252977_(-90f));
        }
        poseStack.m_85836_();
        poseStack.m_85841_(s, s, s);
        // This setting is false only around this draw and is set back to true afterwards.
        entityRenderer.m_114468_(false);
        entityRenderer.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, poseStack, multiBufferSource, light);
        entityRenderer.m_114468_(true);
        poseStack.m_85849_();
        poseStack.m_85849_();
    }

    /**
     * Runs on the client. A pet_info with no VERSION, or with one other than 2, is sent to the
     * server and then stamped 2 locally, so later calls for the same stack send nothing.
     */
    public static void convertOldPet(ItemStack oldStack) {
        CompoundTag tag = oldStack.m_41698_("pet_info");
        if (!tag.m_128441_("VERSION") || tag.m_128451_("VERSION") != 2) {
            // The send comes before the stamp so that the copy the server receives still matches
            // the unconverted stack the server holds.
            ConvertPacket.sendToServer(oldStack);
            tag.m_128405_("VERSION", 2);
        }
    }
}
