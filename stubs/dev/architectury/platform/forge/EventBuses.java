// Architectury stand-in.
package dev.architectury.platform.forge;

import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    /**
     * A second bus for the same mod replaces the first here; Architectury throws.
     */
    public static void registerModEventBus(String modId, IEventBus bus) { BUSES.put(modId, bus); }
    public static Optional<IEventBus> getModEventBus(String modId) { return Optional.ofNullable(BUSES.get(modId)); }
}
