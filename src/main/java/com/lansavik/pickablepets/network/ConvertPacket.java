/*
 * Upgrades pet items whose pet_info tag predates version 2. The client sends the whole stack. The
 * server then searches the player's inventory for a pet item with an equal pet_info tag, passes
 * that tag to CachedPets.addOldPet and stamps VERSION 2 on it. Helper.convertOldPet stamps its
 * local copy only after sending, so the tag the server compares still carries the old version.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ConvertPacket {

    private static final ResourceLocation PACKET_ID = new ResourceLocation("pickablepets", "ppconvert");

    public static void sendToServer(ItemStack stack) {
        if (stack.m_41619_()) {
            // Empty stacks are rejected on the sending side, before any buffer is built.
            throw new IllegalStateException("ConvertPacket.create called on an empty stack!");
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130055_(stack);
        NetworkManager.sendToServer(PACKET_ID, buffer);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            ItemStack stack = buffer.m_130267_();
            CompoundTag tag = stack.m_41698_("pet_info");
            Player player = context.getPlayer();
            if (player == null)
                return;
            // The inventory search and the tag change run through context.queue rather than
            // directly in the receiver.
            context.queue(() -> {
                CompoundTag heldTag = findHeldPetInfo(player, tag);
                // If no held stack has an equal tag, the packet has no effect.
                if (heldTag == null)
                    return;
                CachedPets.addOldPet(heldTag);
                heldTag.m_128405_("VERSION", 2);
            });
        }

        private static CompoundTag findHeldPetInfo(Player player, CompoundTag petInfo) {
            Inventory inventory = player.m_150109_();
            // Searches f_35974_ first and then f_35976_, and returns the first equal tag. When two
            // stacks carry identical pet_info, only the first one found is converted.
            for (List<ItemStack> list : List.of(inventory.f_35974_, inventory.f_35976_)) {
                for (ItemStack held : list) {
                    if (!held.m_41619_() && PPRegistry.PET_ITEM.get().equals(held.m_41720_())) {
                        CompoundTag heldTag = held.m_41698_("pet_info");
                        if (heldTag.equals(petInfo))
                            return heldTag;
                    }
                }
            }
            return null;
        }
    }
}
