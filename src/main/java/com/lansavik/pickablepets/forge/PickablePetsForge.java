/*
 * Forge entry point that hands the mod event bus to Architectury and runs shared initialisation.
 * It runs client initialisation only on the client, and it records whether the Alex's Caves and
 * Dawn Era mods are loaded so that rendering, pickup and PetInfo send those pets to their compat
 * helpers.
 */
package com.lansavik.pickablepets.forge;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.PickablePetsClient;

import dev.architectury.platform.Platform;
import dev.architectury.platform.forge.EventBuses;
import dev.architectury.utils.Env;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("pickablepets")
@SuppressWarnings("unused")
public class PickablePetsForge {

    public PickablePetsForge() {
        // Submit our event bus to let architectury register our content on the right time
        EventBuses.registerModEventBus("pickablepets", FMLJavaModLoadingContext.get().getModEventBus());
        PickablePets.init();
        // These flags are set after PickablePets.init() returns, so code run inside init sees them
        // as they stood before.
        PickablePets.FoundAlexCaves = ModList.get().isLoaded("alexscaves");
        PickablePets.FoundDawnEra = ModList.get().isLoaded("dawnera");
        if (Platform.getEnvironment() == Env.CLIENT)
            PickablePetsClient.init();
    }
}
