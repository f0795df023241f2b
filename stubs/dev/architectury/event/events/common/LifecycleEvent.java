// Architectury stand-in.
package dev.architectury.event.events.common;

import dev.architectury.event.*;
import net.minecraft.server.level.*;

public interface LifecycleEvent {
    Event<ServerLevelState> SERVER_LEVEL_LOAD = new Event<>(ServerLevelState.class);
    Event<ServerLevelState> SERVER_LEVEL_SAVE = new Event<>(ServerLevelState.class);

    interface ServerLevelState { void act(ServerLevel level); }
}
