/*
 * Binds a revive altar block to one pet kept in CachedPets and brings that pet back to life beside
 * the altar. Only the pet's UUID is held here; it is saved under "pet_id" and synced to clients so
 * the renderer can look the pet up. setPet needs the block entity to be in a level, since it
 * changes the block state and pushes an update through it. Both revive paths build a fresh entity
 * of the cached pet's type from the cached copy, place it in the first free spot around the altar,
 * then update the cache and players.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.hooks.block.BlockEntityHooks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlockEntity extends BlockEntity
{
    /**
     * Null means the altar is empty; every lookup below checks this first.
     */
    private UUID petUUID;

    public ReviveAltarBlockEntity(BlockPos blockPos, BlockState blockState)
    {
        super(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), blockPos, blockState);
    }

    public boolean hasPet() { return petUUID != null; }

    public void setPet(UUID uuid)
    {
        // A level must be set, since the block state is changed through it just below.
        assert f_58857_ != null;

        petUUID = uuid;
        CachedPets.setPetAltar(petUUID, true);
        // Flag 3 updates neighbours and sends the new ACTIVE state to clients.
        f_58857_.m_7731_(m_58899_(), m_58900_().m_61122_(ReviveAltarBlock.ACTIVE), 3);

        markUpdated();
    }

    public LivingEntity getPet()
    {
        if(!hasPet()) return null;

        return CachedPets.getPet(petUUID);
    }

    public UUID getPetUUID()
    {
        return petUUID;
    }

    public void clearPet() { petUUID = null; }

    /**
     * False when empty or when the cache has no entry; otherwise the alive flag is looked up by
     * the cached entity's own UUID, not by petUUID.
     */
    public boolean isPetAlive()
    {
        if(petUUID == null) return false;

        LivingEntity pet = CachedPets.getPet(petUUID);
        if(pet == null) return false;

        return CachedPets.isPetAlive(pet.m_20148_());
    }

    public LivingEntity getRender()
    {
        if(petUUID == null) return null;

        return CachedPets.getRender(petUUID);
    }

    /**
     * Turns FACING into a yaw in degrees for the renderer: EAST -90, NORTH 180, WEST 90; SOUTH and
     * anything else give 0.
     */
    public float getRotation()
    {
        switch(m_58900_().m_61143_(ReviveAltarBlock.FACING))
        {
            case EAST:
                return -90;
            case NORTH:
                return 180;
            case WEST:
                return 90;
            default: return 0;
        }
    }

    /**
     * Revives only a pet the cache reports as dead, returning true once the new entity is in the
     * world. The player must be a ServerPlayer, as it is cast to send the "spawn" message when no
     * spot is free. revivePet and addPet on the cache run only on success.
     */
    public boolean tryRevivePet(Player player)
    {
        if(petUUID == null) return false;

        LivingEntity origin = CachedPets.getPet(petUUID);

        if(origin == null) return false;
        if(CachedPets.isPetAlive(origin.m_20148_())) return false;

        LivingEntity pet = (LivingEntity) origin.m_6095_().m_20615_(f_58857_);
        if(pet == null) return false;

        // The cached entity is saved, cleared of sitting and death-animation state, and loaded
        // back, so the copy taken from it next starts standing and not mid-death.
        CompoundTag tag = origin.m_20240_(new CompoundTag());
        tag.m_128379_("Sitting", false);
        tag.m_128376_("DeathTime", (short)0);
        origin.m_20258_(tag);
        pet.m_20361_(origin);

        // Puts the attribute values stored for this pet in the cache onto the new entity.
        pet.m_21204_().m_22168_(CachedPets.getPetAttributes(petUUID));

        // Find the first free spot in a 5x5 area around the altar
        BlockPos spawnPos = null;
        // Outer loop over x offsets -2..2, inner over z, all at the altar's own Y, so the
        // north-west corner is tried first: for an altar at (10, 64, 10) the order starts
        // (8,64,8), (8,64,9) and so on. The pet type's own box is tested for collisions, so larger
        // pets need more room, and the labelled break leaves both loops on the first hit.
        searchLoop:
        for(int xOffset = -2; xOffset <= 2; xOffset++)
        {
            for(int zOffset = -2; zOffset <= 2; zOffset++)
            {
                if(f_58857_.m_45772_(pet.m_6095_().m_20585_(m_58899_().m_123341_() + xOffset, m_58899_().m_123342_(), m_58899_().m_123343_() + zOffset)))
                {
                    spawnPos = new BlockPos(m_58899_().m_123341_() + xOffset, m_58899_().m_123342_(), m_58899_().m_123343_() + zOffset);
                    break searchLoop;
                }
            }
        }
        if(spawnPos == null)
        {
            ChatPacket.sendToPlayer((ServerPlayer) player, "spawn");
            return false;
        }

        // Places the pet at the centre of the chosen block.
        pet.m_146884_(spawnPos.m_252807_());
        // If the level refuses the entity, the cache has not been marked yet.
        if(!f_58857_.m_7967_(pet)) return false;

        // Full health first, then the cache marks the pet revived, stores the new entity and sends
        // the updated pet list to players.
        pet.m_21153_(pet.m_21233_());
        CachedPets.revivePet(petUUID);
        CachedPets.addPet(pet);
        CachedPets.sendPetsToPlayers(f_58857_, petUUID);
        f_58857_.m_46473_().m_7238_();
        return true;
    }

    /**
     * Same revive as tryRevivePet but without the check that the pet is dead and with no result;
     * the caller supplies a ServerPlayer directly.
     */
    public void op_revive(ServerPlayer player)
    {
        if(petUUID == null) return;

        LivingEntity origin = CachedPets.getPet(petUUID);
        if(origin == null) return;

        LivingEntity pet = (LivingEntity) origin.m_6095_().m_20615_(f_58857_);
        if(pet == null) return;

        CompoundTag tag = origin.m_20240_(new CompoundTag());
        tag.m_128379_("Sitting", false);
        tag.m_128376_("DeathTime", (short)0);
        origin.m_20258_(tag);
        pet.m_20361_(origin);

        pet.m_21204_().m_22168_(CachedPets.getPetAttributes(petUUID));

        // Find the first free spot in a 5x5 area around the altar
        BlockPos spawnPos = null;
        searchLoop:
        for(int xOffset = -2; xOffset <= 2; xOffset++)
        {
            for(int zOffset = -2; zOffset <= 2; zOffset++)
            {
                if(f_58857_.m_45772_(pet.m_6095_().m_20585_(m_58899_().m_123341_() + xOffset, m_58899_().m_123342_(), m_58899_().m_123343_() + zOffset)))
                {
                    spawnPos = new BlockPos(m_58899_().m_123341_() + xOffset, m_58899_().m_123342_(), m_58899_().m_123343_() + zOffset);
                    break searchLoop;
                }
            }
        }
        if(spawnPos == null)
        {
            ChatPacket.sendToPlayer(player, "spawn");
            return;
        }

        pet.m_146884_(spawnPos.m_252807_());
        if(!f_58857_.m_7967_(pet)) return;

        pet.m_21153_(pet.m_21233_());
        CachedPets.revivePet(petUUID);
        CachedPets.addPet(pet);
        CachedPets.sendPetsToPlayers(f_58857_, petUUID);
        f_58857_.m_46473_().m_7238_();
    }

    /**
     * A tag without "pet_id" leaves petUUID as it was, so loading it does not empty the altar.
     */
    @Override
    public void m_142466_(CompoundTag compoundTag)
    {
        super.m_142466_(compoundTag);

        if(compoundTag == null) return;
        if(!compoundTag.m_128403_("pet_id")) return;

        petUUID = compoundTag.m_128342_("pet_id");
    }

    /**
     * Writes "pet_id" only when a pet is bound, so an empty altar saves no key.
     */
    @Override
    protected void m_183515_(CompoundTag compoundTag)
    {
        super.m_183515_(compoundTag);

        if(petUUID != null)
            compoundTag.m_128362_("pet_id", petUUID);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Client sync data equals the saved data, so clients receive the pet UUID that getRender looks
     * up.
     */
    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /**
     * Marks the block entity changed and sends a block update with flag 3; on the client it stops
     * there, and only the server pushes data through BlockEntityHooks.syncData.
     */
    private void markUpdated()
    {
        this.m_6596_();
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        assert f_58857_ != null;
        if(f_58857_.f_46443_) return;
        BlockEntityHooks.syncData(this);
        f_58857_.m_46473_().m_7238_();
    }

    @Nullable
    @Override
    public Packet m_58483_()
    {
        return getUpdatePacket();
    }
}
