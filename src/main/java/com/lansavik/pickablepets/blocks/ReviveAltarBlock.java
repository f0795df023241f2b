/*
 * Defines the revive altar, a block with a facing and an active flag, whose ReviveAltarBlockEntity
 * stores a pet UUID. Using an empty altar, unless level.f_46443_ is set, copies the UUID from a
 * held pet item into the block entity. Once the altar holds a pet, using it calls op_revive when
 * the player's m_7500_() is true and tryRevivePet otherwise; the player passed to op_revive is
 * cast to ServerPlayer.
 */
package com.lansavik.pickablepets.blocks;

import com.lansavik.pickablepets.*;
import com.lansavik.pickablepets.blocks.blockentities.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class ReviveAltarBlock extends Block implements EntityBlock
{
    public static final Property<Direction> FACING = BlockStateProperties.f_61374_;
    /**
     * This class only sets ACTIVE to false by default; the altar test sees it true once a pet is
     * stored, so the block entity changes it.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public ReviveAltarBlock(Properties properties)
    {
        super(properties);
        // The default state must give a value to each property that m_7926_ declares.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(FACING, ACTIVE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The facing comes from the placement context; in the test, placing after
        // player.m_146922_(90) gives FACING EAST.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState)
    {
        return new ReviveAltarBlockEntity(blockPos, blockState);
    }

    // An empty altar takes the pet of the pet item in the hand; the item stays.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        if(level.f_46443_ || !(level.m_7702_(pos) instanceof ReviveAltarBlockEntity altar)) return InteractionResult.SUCCESS;

        if(!altar.hasPet())
        {
            ItemStack stack = player.m_21120_(hand);
            CompoundTag tag = stack.m_41737_("pet_info");
            // PASS lets other handling go on when the hand holds anything but a pet item whose
            // pet_info has a UUID.
            if(!PPRegistry.PET_ITEM.get().equals(stack.m_41720_()) || tag == null || !tag.m_128403_("UUID")) return InteractionResult.PASS;

            altar.setPet(tag.m_128342_("UUID"));
        }
        else if(player.m_7500_())
            altar.op_revive((ServerPlayer) player);
        else
            altar.tryRevivePet(player);

        return InteractionResult.SUCCESS;
    }
}
