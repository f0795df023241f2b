// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    /**
     * m_8083_ always offsets the hit position by the hit face, whereas Minecraft keeps the clicked
     * position when the clicked block is replaceable.
     */
    public BlockPlaceContext(UseOnContext context) { super(context.player, context.hand, context.hit); }

    public BlockPos m_8083_() { return super.m_8083_().m_121945_(m_43719_()); }
    public Direction m_8125_() { return Direction.m_122364_(player.m_146908_()); }
}
