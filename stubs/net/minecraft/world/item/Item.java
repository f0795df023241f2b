// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;

public class Item {
    public Item(Properties properties) { }

    public Component m_7626_(ItemStack stack) {
        ResourceLocation key = Registries.f_256913_.m_7981_(this);
        return Component.m_237115_("item." + key.namespace() + "." + key.path());
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }

    public static class Properties {
        /**
         * The stack size is ignored here, while the game caps stacks at it.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
