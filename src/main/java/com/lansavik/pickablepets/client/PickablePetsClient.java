/*
 * Sets up the client side through init, which registers the receivers for chat and pet packets,
 * the pickup key and three listeners. Client setup adds the altar and pet item renderers. Joining
 * a world asks the server for every cached pet.
 */
package com.lansavik.pickablepets.client;

import com.lansavik.pickablepets.*;
import com.lansavik.pickablepets.blocks.blockentities.*;
import com.lansavik.pickablepets.items.*;
import com.lansavik.pickablepets.network.*;

import dev.architectury.event.events.client.*;
import dev.architectury.registry.client.keymappings.*;
import dev.architectury.registry.client.rendering.*;

import net.minecraft.client.*;
import net.minecraft.world.phys.*;

public class PickablePetsClient {

    // 80 is GLFW's key code for P.
    public static final KeyMapping PICKUP_KEY = new KeyMapping("key.pickablepets.pickup", 80, "key.categories.pickablepets");

    public static void init() {
        ChatPacket.Client.register();
        ManagePetsPacket.Client.register();

        KeyMappingRegistry.register(PICKUP_KEY);
        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            // Each counted press is consumed in turn, so several presses in one tick send one
            // packet each. A press made while not aiming at an entity is used up without sending
            // anything.
            while (PICKUP_KEY.m_90859_()) {
                if (minecraft.f_91077_ instanceof EntityHitResult entityHitResult)
                    PickupPacket.sendToServer(entityHitResult.m_82443_().m_20148_());
            }
        });

        ClientLifecycleEvent.CLIENT_SETUP.register(minecraft -> {
            BlockEntityRendererRegistry.register(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), ReviveAltarRenderer::new);
            ItemRendererRegistry.register(PPRegistry.PET_ITEM.get(), new PetItemRenderer());
        });

        ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(player -> ManagePetsPacket.sendToServer());
    }
}
