/*
 * Maps items to render callbacks in a static HashMap. Client setup registers the pet item's
 * callback, and PetItem's renderer looks one up by item on each draw. get gives null for an item
 * that was never registered, and registering an item again replaces its callback.
 */
package com.lansavik.pickablepets.client;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public class ItemRendererRegistry {

    private static final Map<Item, DynamicItemRenderer> RENDERERS = new HashMap<>();

    public static void register(Item item, DynamicItemRenderer renderer) {
        RENDERERS.put(item, renderer);
    }

    public static DynamicItemRenderer get(Item item) {
        return RENDERERS.get(item);
    }

    public interface DynamicItemRenderer {
        void render(ItemStack stack, ItemDisplayContext mode, PoseStack matrices, MultiBufferSource vertexConsumers, int light);
    }
}
