/*
 * Tracks one pet for the cache. It holds the pet's entity, whether it sits in an altar or an item,
 * whether it is alive, its owner's name and an attribute map, plus two render copies built by
 * setupSnapshots. getRender returns the alive copy or the dead one according to isAlive, which
 * markDead and revive flip. save writes the entity's data plus pp_-prefixed keys into a tag, and
 * load rebuilds the entity and all of this state from such a tag.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.mixins.WalkAnimationStateAccessor;

import dev.architectury.platform.Platform;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

public class PetInfo {

    private LivingEntity petEntity;
    /**
     * These are copies of the pet with rotation and animation zeroed. The dead copy has f_20919_
     * set to 20, so the renderers add a -90 turn to it.
     */
    private LivingEntity alivePetSnapshot;
    private LivingEntity deadPetSnapshot;
    private boolean inAltar;
    private boolean inItem;
    private boolean isAlive;

    /**
     * Read only through getOwner. It is empty after load when pp_owner is absent.
     */
    protected String ownerName;
    private AttributeMap attributeMap;

    /**
     * Requires a Dawn Era BaseAnimal or an OwnableEntity with a non-null owner, because the
     * owner's name is read here and the cast throws for any other entity.
     */
    public PetInfo(LivingEntity entity) {
        this.petEntity = entity;
        this.inAltar = false;
        this.inItem = false;
        this.isAlive = true;
        if (Platform.isForge() && PickablePets.FoundDawnEra && entity.m_6095_().arch$registryName().toString().contains("dawnera")) {
            this.ownerName = DawnEraHelper.getOwnerName(entity);
        } else {
            this.ownerName = ((OwnableEntity) entity).m_269323_().m_5446_().getString();
        }
        this.attributeMap = entity.m_21204_();
        setupSnapshots();
    }

    /**
     * For callers that already know the owner's name, so the entity is not asked for one.
     */
    public PetInfo(LivingEntity entity, String ownerName) {
        this.petEntity = entity;
        this.inAltar = false;
        this.inItem = false;
        this.isAlive = true;
        this.ownerName = ownerName;
        this.attributeMap = entity.m_21204_();
        setupSnapshots();
    }

    /**
     * Leaves the entity and both snapshots null until load succeeds. Until then getRender returns
     * null and save returns the tag untouched.
     */
    public PetInfo() {
    }

    public void setInAltar(boolean inAltar) {
        this.inAltar = inAltar;
    }

    public boolean isInAltar() {
        return this.inAltar;
    }

    public void setInItem(boolean inItem) {
        this.inItem = inItem;
    }

    public boolean isInItem() {
        return this.inItem;
    }

    public LivingEntity getPetEntity() {
        return this.petEntity;
    }

    /**
     * Serializes the map last set by a constructor, updateAttributes or load, or returns an empty
     * list when none was set.
     */
    public ListTag getAttributes() {
        if (this.attributeMap != null) {
            return this.attributeMap.m_22180_();
        }
        return new ListTag();
    }

    public LivingEntity getRender() {
        return this.isAlive ? this.alivePetSnapshot : this.deadPetSnapshot;
    }

    public String getOwner() {
        return this.ownerName;
    }

    /**
     * Only petEntity changes. The snapshots stay as they were built, and the attribute map changes
     * only through updateAttributes.
     */
    public void updateEntity(LivingEntity newEntity) {
        this.petEntity = newEntity;
    }

    public void updateAttributes(LivingEntity entity) {
        this.attributeMap = entity.m_21204_();
    }

    public void markDead() {
        this.isAlive = false;
    }

    public void revive() {
        this.isAlive = true;
    }

    public boolean isAlive() {
        return this.isAlive;
    }

    /**
     * With no entity, the tag comes back as given. The pp_ keys sit beside the entity's own saved
     * data, and load reads them back.
     */
    public CompoundTag save(CompoundTag tag) {
        if (petEntity != null) {
            tag = this.petEntity.m_20240_(tag);
            tag.m_128359_("pp_type", EntityType.m_20613_(petEntity.m_6095_()).toString());
            tag.m_128379_("pp_altar", this.inAltar);
            tag.m_128379_("pp_item", this.inItem);
            tag.m_128379_("pp_alive", this.isAlive);
            tag.m_128359_("pp_owner", this.ownerName);
            // save attributes
            if (this.attributeMap != null) {
                tag.m_128365_("pp_attributes", this.attributeMap.m_22180_());
            }
        }
        return tag;
    }

    /**
     * Returns early and leaves every field as it was when pp_type is missing, names no known type,
     * or yields no entity.
     */
    public void load(UUID petId, CompoundTag tag, Level level) {
        if (!tag.m_128441_("pp_type"))
            // cant load pet
            return;
        Optional<EntityType<?>> entityType = EntityType.m_20632_(tag.m_128461_("pp_type"));
        if (entityType.isEmpty())
            return;
        this.petEntity = (LivingEntity) entityType.get().m_20615_(level);
        if (this.petEntity == null)
            return;
        this.petEntity.m_20258_(tag);
        // m_20084_ is given petId after the tag is applied, so petId replaces whatever the tag
        // held for that value.
        this.petEntity.m_20084_(petId);
        this.inAltar = tag.m_128441_("pp_altar") && tag.m_128471_("pp_altar");
        this.inItem = tag.m_128441_("pp_item") && tag.m_128471_("pp_item");
        // A missing key reads as false, so a tag without pp_alive gives a pet whose getRender is
        // the dead snapshot.
        this.isAlive = tag.m_128441_("pp_alive") && tag.m_128471_("pp_alive");
        this.ownerName = tag.m_128441_("pp_owner") ? tag.m_128461_("pp_owner") : "";
        // Without pp_attributes, the attribute map stays as it was before load, which is null for
        // a PetInfo made with the no-argument constructor.
        if (tag.m_128441_("pp_attributes")) {
            this.attributeMap = this.petEntity.m_21204_();
            this.attributeMap.m_22168_(tag.m_128437_("pp_attributes", 10));
        }
        // The snapshots are rebuilt from the loaded entity, so they show the restored data.
        setupSnapshots();
        level.m_46473_().m_7238_();
    }

    /**
     * Each snapshot is a new entity of the pet's type in the pet's level, copied from the pet by
     * m_20361_ and given a fresh random UUID instead of the pet's. Rotation, walk animation and
     * f_20921_ are zeroed so the item shows a still pose, and the two snapshots differ only in
     * f_20919_. If the type yields no entity, that snapshot is null. petEntity must already be set
     * when this runs.
     */
    private void setupSnapshots() {
        this.alivePetSnapshot = (LivingEntity) this.petEntity.m_6095_().m_20615_(this.petEntity.m_9236_());
        if (this.alivePetSnapshot != null) {
            this.alivePetSnapshot.m_20361_(this.petEntity);
            this.alivePetSnapshot.m_20084_(UUID.randomUUID());
            //reset living rotation
            this.alivePetSnapshot.f_20883_ = 0F;
            this.alivePetSnapshot.f_20884_ = 0F;
            this.alivePetSnapshot.f_19859_ = 0F;
            this.alivePetSnapshot.f_19860_ = 0F;
            this.alivePetSnapshot.m_146922_(0F);
            this.alivePetSnapshot.m_146926_(0F);
            this.alivePetSnapshot.f_20885_ = 0F;
            this.alivePetSnapshot.f_20886_ = 0F;
            this.alivePetSnapshot.f_20919_ = 0; // no death animation
            ((WalkAnimationStateAccessor) (Object) alivePetSnapshot.f_267362_).setSpeedOld(0.0f);
            this.alivePetSnapshot.m_7910_(0.0f);
            ((WalkAnimationStateAccessor) (Object) alivePetSnapshot.f_267362_).setPosition(0.0f);
            this.alivePetSnapshot.f_19854_ = 0.0D;
            this.alivePetSnapshot.f_19856_ = 0.0D;
            this.alivePetSnapshot.f_20921_ = 0; // clear attack animation
            this.petEntity.m_9236_().m_46473_().m_7238_();
        }
        this.deadPetSnapshot = (LivingEntity) this.petEntity.m_6095_().m_20615_(this.petEntity.m_9236_());
        if (this.deadPetSnapshot != null) {
            this.deadPetSnapshot.m_20361_(this.petEntity);
            this.deadPetSnapshot.m_20084_(UUID.randomUUID());
            //reset living rotation
            this.deadPetSnapshot.f_20883_ = 0F;
            this.deadPetSnapshot.f_20884_ = 0F;
            this.deadPetSnapshot.f_19859_ = 0F;
            this.deadPetSnapshot.f_19860_ = 0F;
            this.deadPetSnapshot.m_146922_(0F);
            this.deadPetSnapshot.m_146926_(0F);
            this.deadPetSnapshot.f_20885_ = 0F;
            this.deadPetSnapshot.f_20886_ = 0F;
            this.deadPetSnapshot.f_20919_ = 20; // death animation
            ((WalkAnimationStateAccessor) (Object) deadPetSnapshot.f_267362_).setSpeedOld(0.0f);
            this.deadPetSnapshot.m_7910_(0.0f);
            ((WalkAnimationStateAccessor) (Object) deadPetSnapshot.f_267362_).setPosition(0.0f);
            this.deadPetSnapshot.f_19854_ = 0.0D;
            this.deadPetSnapshot.f_19856_ = 0.0D;
            this.deadPetSnapshot.f_20921_ = 0; // clear attack animation
            this.petEntity.m_9236_().m_46473_().m_7238_();
        }
    }
}
