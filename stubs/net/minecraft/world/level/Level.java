// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.util.profiling.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) {
        if (entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_())))
            return false;
        return entities.add(entity);
    }

    public List<Player> m_6907_() { return m_6443_(Player.class, null, p -> true); }
    public Player m_46003_(UUID uuid) { return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box == null || box.m_82381_(e.m_20191_())).filter(filter).toList();
    }

    public boolean m_45772_(AABB box) {
        return blocks.keySet().stream().noneMatch(p -> box.m_82381_(new AABB(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1)));
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored, an existing block entity is kept, and true is returned even when the
     * state is unchanged, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock block)
            blockEntities.computeIfAbsent(pos, p -> block.m_142194_(p, state)).f_58857_ = this;
        return true;
    }

    /**
     * This is an empty body, so no client is told of the change.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public ProfilerFiller m_46473_() { return () -> { }; }
}
