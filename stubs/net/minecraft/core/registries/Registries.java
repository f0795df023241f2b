// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class Registries {
    /**
     * These are live maps here, while the game's Registries fields are only registry keys.
     */
    public static final Registry<Item> f_256913_ = new Registry<>();
    public static final Registry<Block> f_256747_ = new Registry<>();
    public static final Registry<BlockEntityType<?>> f_256922_ = new Registry<>();
}
