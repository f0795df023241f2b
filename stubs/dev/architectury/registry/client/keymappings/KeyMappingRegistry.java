// Architectury stand-in.
package dev.architectury.registry.client.keymappings;

import net.minecraft.client.*;

public class KeyMappingRegistry {
    /**
     * This is empty here, while Architectury registers the mapping with the game.
     */
    public static void register(KeyMapping mapping) { }
}
