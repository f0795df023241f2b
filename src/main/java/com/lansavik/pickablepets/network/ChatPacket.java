/*
 * Sends a message key from the server to one player on the pickablepets:ppchat channel. The client
 * receiver, registered by PickablePetsClient, prefixes the key with message.pickablepets. and
 * passes the resulting Component to the receiving player's m_5661_.
 */
package com.lansavik.pickablepets.network;

import dev.architectury.networking.*;

import io.netty.buffer.*;

import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class ChatPacket {

    private static final ResourceLocation PACKET_ID = new ResourceLocation("pickablepets", "ppchat");

    public static void sendToPlayer(ServerPlayer player, String key) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // The key is the only payload, which matches the single string read in receive.
        buffer.m_130070_(key);
        NetworkManager.sendToPlayer(player, PACKET_ID, buffer);
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            context.getPlayer().m_5661_(Component.m_237115_("message.pickablepets." + buffer.m_130277_()), false);
        }
    }
}
