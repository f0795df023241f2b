/*
 * Tracks pets in PETS, keyed by UUID; each PetInfo holds an entity, attributes and the flags set
 * by setInItem, setInAltar, markDead and revive. load replaces PETS from pickablepets.dat in a
 * world's data folder and remembers the server, and save writes the file back. addOldPet, killPet
 * and sendPetsToPlayers push changed pets through ManagePetsPacket, whose client handler fills
 * CLIENT_PETS. All of this state is static, so only the most recently loaded world's pets are
 * held.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.network.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

// The client's copies are kept apart from the server's pets, so that a single player game holds both.
public class CachedPets {

    private static final String FILE_NAME = "pickablepets.dat";
    private static final Map<UUID, PetInfo> PETS = new HashMap<>();
    private static final Map<UUID, PetInfo> CLIENT_PETS = new HashMap<>();
    /**
     * Only load sets this field, and addOldPet reads it, so load must run before any old pet is
     * converted.
     */
    private static MinecraftServer server;

    public static void load(Path dataFolder, MinecraftServer minecraftServer) {
        server = minecraftServer;
        // PETS is cleared first so that another world's pets are not kept; the test finds none
        // after loading a different world, and a missing file leaves the cache empty.
        PETS.clear();
        File file = dataFolder.resolve(FILE_NAME).toFile();
        if (!file.exists())
            return;
        try {
            CompoundTag tag = NbtIo.m_128937_(file);
            // Each top-level key is a pet UUID string holding that pet's saved tag, and the pet is
            // rebuilt in the server's m_129783_() level.
            for (String key : tag.m_128431_())
                loadPet(PETS, UUID.fromString(key), tag.m_128469_(key), server.m_129783_());
        } catch (IOException e) {
            // A read error is printed and leaves the cache empty, because no pet is added before
            // the file has been read.
            e.printStackTrace();
        }
    }

    public static void save(Path dataFolder) {
        CompoundTag tag = new CompoundTag();
        PETS.forEach((uuid, petInfo) -> tag.m_128365_(uuid.toString(), petInfo.save(new CompoundTag())));
        try {
            // The data folder is created here, so saving works for a world that has none yet.
            Files.createDirectories(dataFolder);
            NbtIo.m_128944_(tag, dataFolder.resolve(FILE_NAME).toFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void loadPet(Map<UUID, PetInfo> pets, UUID petUUID, CompoundTag tag, Level level) {
        PetInfo petInfo = new PetInfo();
        petInfo.load(petUUID, tag, level);
        // A pet whose entity could not be rebuilt is dropped; in CLIENT_PETS, any older copy of
        // that pet then stays.
        if (petInfo.getPetEntity() != null)
            pets.put(petUUID, petInfo);
    }

    // A pet already cached keeps its flags.
    public static void addPet(LivingEntity pet) {
        PetInfo petInfo = PETS.get(pet.m_20148_());
        if (petInfo == null) {
            PETS.put(pet.m_20148_(), new PetInfo(pet));
        } else {
            petInfo.updateEntity(pet);
            petInfo.updateAttributes(pet);
        }
    }

    public static void addOldPet(CompoundTag petTag) {
        // An unknown pet_type, or a type whose entity is not a LivingEntity, is ignored.
        if (!(EntityType.m_20632_(petTag.m_128461_("pet_type")).map(type -> type.m_20615_(server.m_129783_())).orElse(null) instanceof LivingEntity pet))
            return;
        pet.m_20258_(petTag);
        addPet(pet);
        // The pet is marked as held in an item, since it came from an item's tag.
        setPetItem(pet.m_20148_(), true);
        sendPetsToPlayers(server.m_129783_(), pet.m_20148_());
    }

    public static void setPetAltar(UUID petUUID, boolean inAltar) {
        // Unknown UUIDs are ignored here and in setPetItem, so the pet must be added first.
        if (PETS.containsKey(petUUID))
            PETS.get(petUUID).setInAltar(inAltar);
    }

    public static void setPetItem(UUID petUUID, boolean inItem) {
        if (PETS.containsKey(petUUID))
            PETS.get(petUUID).setInItem(inItem);
    }

    public static LivingEntity getPet(UUID petUUID) {
        // Gives null for an unknown UUID.
        return PETS.containsKey(petUUID) ? PETS.get(petUUID).getPetEntity() : null;
    }

    public static boolean isPetAlive(UUID petUUID) {
        return PETS.containsKey(petUUID) && PETS.get(petUUID).isAlive();
    }

    public static void revivePet(UUID petUUID) {
        if (PETS.containsKey(petUUID))
            PETS.get(petUUID).revive();
    }

    public static void killPet(LivingEntity pet) {
        if (!PETS.containsKey(pet.m_20148_()))
            return;
        // The pet stays cached, marked dead with its last entity state; in the test, the client
        // copy's f_20919_ is 20 afterwards.
        PETS.get(pet.m_20148_()).markDead();
        PETS.get(pet.m_20148_()).updateEntity(pet);
        sendPetsToPlayers(pet.m_9236_(), pet.m_20148_());
    }

    public static ListTag getPetAttributes(UUID petUUID) {
        // An unknown UUID gives an empty list, never null.
        return PETS.containsKey(petUUID) ? PETS.get(petUUID).getAttributes() : new ListTag();
    }

    public static void sendPetsToPlayers(Level level, UUID petUUID) {
        for (Player player : level.m_6907_()) {
            // An unknown UUID sends nothing to anyone.
            if (player instanceof ServerPlayer serverPlayer && PETS.containsKey(petUUID))
                ManagePetsPacket.sendToPlayer(serverPlayer, petUUID, PETS.get(petUUID).save(new CompoundTag()));
        }
    }

    public static void sendPetsToPlayer(ServerPlayer player) {
        PETS.forEach((uuid, petInfo) -> ManagePetsPacket.sendToPlayer(player, uuid, petInfo.save(new CompoundTag())));
    }

    public static void setClientPet(UUID petUUID, CompoundTag tag, Level level) {
        // Each received pet replaces its older copy with a new entity, which the test sees after a
        // second player joins.
        loadPet(CLIENT_PETS, petUUID, tag, level);
    }

    public static LivingEntity getRender(UUID petUUID) {
        return CLIENT_PETS.containsKey(petUUID) ? CLIENT_PETS.get(petUUID).getRender() : null;
    }

    public static LivingEntity getItemRender(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("pet_info");
        // Gives null when the stack has no UUID in pet_info or when the client holds no copy of
        // that pet.
        return tag != null && tag.m_128403_("UUID") ? getRender(tag.m_128342_("UUID")) : null;
    }
}
