// Architectury stand-in.
package dev.architectury.event.events.client;

import dev.architectury.event.*;
import net.minecraft.client.player.*;

public interface ClientPlayerEvent {
    Event<ClientPlayerJoin> CLIENT_PLAYER_JOIN = new Event<>(ClientPlayerJoin.class);

    interface ClientPlayerJoin { void join(LocalPlayer player); }
}
