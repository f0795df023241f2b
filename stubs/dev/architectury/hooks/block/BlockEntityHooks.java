// Architectury stand-in: no client blocks to sync.
package dev.architectury.hooks.block;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityHooks {
    /**
     * Does nothing here, unlike Architectury, which sends the block entity's data to clients.
     */
    public static void syncData(BlockEntity blockEntity) { }
}
