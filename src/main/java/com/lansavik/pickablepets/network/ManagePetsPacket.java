/*
 * Carries cached pets to clients on two channels. A client sends an empty pprequest, and the
 * server answers with one pppet packet per cached pet; CachedPets also uses sendToPlayer to push
 * single changed pets. Each pppet packet holds a UUID and the pet's saved tag, which the client
 * hands to CachedPets.setClientPet.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.utils.*;

import dev.architectury.networking.*;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class ManagePetsPacket {

    private static final ResourceLocation REQUEST_ID = new ResourceLocation("pickablepets", "pprequest");
    private static final ResourceLocation PET_ID = new ResourceLocation("pickablepets", "pppet");

    public static void sendToServer() {
        NetworkManager.sendToServer(REQUEST_ID, new FriendlyByteBuf(Unpooled.buffer()));
    }

    public static void sendToPlayer(ServerPlayer player, UUID petUUID, CompoundTag petData) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130077_(petUUID);
        // The UUID is written before the tag, and the client reads them back in that same order.
        buffer.m_130079_(petData);
        NetworkManager.sendToPlayer(player, PET_ID, buffer);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), REQUEST_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            // The reply is queued so that the cache is read on the game thread rather than the
            // network thread; a player that is not a ServerPlayer gets nothing.
            if (context.getPlayer() instanceof ServerPlayer player)
                context.queue(() -> CachedPets.sendPetsToPlayer(player));
        }
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PET_ID, Client::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            // Client copies are rebuilt in the receiving player's level.
            CachedPets.setClientPet(buffer.m_130259_(), buffer.m_130260_(), context.getPlayer().m_9236_());
        }
    }
}
