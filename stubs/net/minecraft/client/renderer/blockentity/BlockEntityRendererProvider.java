// Minecraft stand-in.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    /**
     * This carries only the entity renderer, whereas the game's context also carries models, fonts
     * and other dispatchers.
     */
    class Context {
        private final EntityRenderDispatcher entityRenderer;

        public Context(EntityRenderDispatcher entityRenderer) { this.entityRenderer = entityRenderer; }

        public EntityRenderDispatcher m_234446_() { return entityRenderer; }
    }
}
