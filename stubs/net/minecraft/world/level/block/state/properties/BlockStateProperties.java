// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

/**
 * Only four horizontal values; Minecraft's has six, with up and down.
 */
public class BlockStateProperties { public static final Property<Direction> f_61374_ = new Property<>("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)); }
