// Architectury stand-in: nothing is drawn here.
package dev.architectury.registry.client.rendering;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRendererRegistry {
    /**
     * This is empty here, while Architectury records the provider for the game to use.
     */
    public static <T extends BlockEntity> void register(BlockEntityType<T> type, BlockEntityRendererProvider<? super T> provider) { }
}
