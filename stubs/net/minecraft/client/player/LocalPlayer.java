// Minecraft stand-in: connection is the server player packets reach.
package net.minecraft.client.player;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    /**
     * Here a server player; in Minecraft this field is the client packet listener.
     */
    public final ServerPlayer connection;

    public LocalPlayer(Level level, ServerPlayer connection) {
        super(level, connection.m_5446_().getString());
        this.connection = connection;
    }
}
