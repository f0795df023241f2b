// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    public int f_36078_;
    public boolean creative;

    public Player(Level level, String name) { super(EntityType.f_20532_, level); this.name = name; }

    public Component m_5446_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return creative; }
    public void m_6749_(int levels) { f_36078_ += levels; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
    public float m_6100_() { return 1; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.f_35977_) : inventory.f_35976_.get(0); }

    /**
     * Only the first empty main slot is filled, with no merging and no offhand, while the game
     * merges into matching stacks first.
     */
    public boolean m_36356_(ItemStack stack) {
        for (int i = 0; i < inventory.f_35974_.size(); i++)
            if (inventory.f_35974_.get(i).m_41619_())
                return inventory.f_35974_.set(i, stack) != null;
        return false;
    }
}
