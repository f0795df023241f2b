/*
 * Lets a client ask the server to pick up a pet by its UUID. The server drops the request unless
 * CONFIG.KeyShortcut is on. Otherwise, in a queued task, it finds a living entity with that UUID
 * near the player and passes it to Helper.Pickup, which does the ownership and pickup checks.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class PickupPacket {

    private static final ResourceLocation PACKET_ID = new ResourceLocation("pickablepets", "input");

    public static void sendToServer(UUID petUUID) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130077_(petUUID);
        NetworkManager.sendToServer(PACKET_ID, buffer);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            // ignore packet if the key shortcut is disabled
            if (!PickablePets.CONFIG.KeyShortcut)
                return;

            Player player = context.getPlayer();
            UUID petUUID = buffer.m_130259_();

            context.queue(() -> {
                // Only entities inside the box from m_20191_().m_82400_(5.0D) are candidates.
                // Helper.isPickable still applies CONFIG.PickupDistance, so a pet must pass both
                // limits.
                LivingEntity livingEntity = player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(5.0D), (entity) -> entity.m_20148_().equals(petUUID)).stream().findAny().orElse(null);
                if (livingEntity != null) {
                    Helper.Pickup(livingEntity, player);
                }
            });
        }
    }
}
