// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    /**
     * The block is always placed and the stack shrunk, even in creative, unlike the game, which
     * checks placement first.
     */
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        context.m_43725_().m_7731_(placeContext.m_8083_(), block.m_5573_(placeContext), 11);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
