// Architectury stand-in: packets are delivered in-process, as bytes.
package dev.architectury.networking;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

/**
 * Packets sent to any player other than the local client's connection are dropped here, while
 * Architectury sends them to whichever player is named.
 */
public class NetworkManager {
    private static final Map<String, NetworkReceiver> RECEIVERS = new HashMap<>();

    public static Side s2c() { return Side.S2C; }
    public static Side c2s() { return Side.C2S; }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) { RECEIVERS.put(side + " " + id, receiver); }

    public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) { deliver(Side.C2S, id, buf, Minecraft.m_91087_().f_91074_.connection); }

    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (client.connection == player)
            deliver(Side.S2C, id, buf, client);
    }

    private static void deliver(Side side, ResourceLocation id, FriendlyByteBuf buf, Player player) {
        NetworkReceiver receiver = RECEIVERS.get(side + " " + id);
        if (receiver != null)
            receiver.receive(buf.copy(), () -> player);
    }

    public enum Side { S2C, C2S }

    public interface NetworkReceiver { void receive(FriendlyByteBuf buf, PacketContext context); }

    // One thread here, so queued work runs at once.
    public interface PacketContext { Player getPlayer(); default void queue(Runnable task) { task.run(); } }
}
