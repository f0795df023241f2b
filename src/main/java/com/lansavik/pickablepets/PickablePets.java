/*
 * Sets up the mod's common side: the config is loaded, content and the three server packet
 * handlers are registered, and world events are hooked so the pet cache in CachedPets is loaded,
 * saved and told of deaths.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.config.PPConfig;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.network.PickupPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.world.level.storage.LevelResource;

public class PickablePets
{

    public static final String MOD_ID = "pickablepets";
    public static final String CHANNEL_ID = "pickablepets";
    /**
     * Registered and read once, when the class is first loaded, so it exists before init runs.
     */
    public static final PPConfig CONFIG = AutoConfig.register(PPConfig.class, JanksonConfigSerializer::new).getConfig();

    public static boolean FoundAlexCaves = false;
    public static boolean FoundDawnEra = false;

    public static void init()
    {
        PPRegistry.register();

        ConvertPacket.Server.register();
        PickupPacket.Server.register();
        ManagePetsPacket.Server.register();

        // Load and save both resolve the same "data" folder under the server's world path, so
        // saved pets are read back from where they were written.
        LifecycleEvent.SERVER_LEVEL_LOAD.register((level) -> CachedPets.load(level.m_7654_().m_129843_(new LevelResource("data")), level.m_7654_()));
        LifecycleEvent.SERVER_LEVEL_SAVE.register((level) -> CachedPets.save(level.m_7654_().m_129843_(new LevelResource("data"))));
        // Every living death goes to the cache, pet or not; returning pass lets the death proceed
        // and other listeners still run.
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            CachedPets.killPet(entity);
            return EventResult.pass();
        });
    }
}
