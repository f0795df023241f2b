/*
 * Holds the settings AutoConfig keeps as pickablepets; the field values are defaults, and the test
 * sets PickupDistance to 4.0 through config/pickablepets.json5.
 */
package com.lansavik.pickablepets.config;

import java.util.*;

import me.shedaniel.autoconfig.*;
import me.shedaniel.autoconfig.annotation.*;

@Config(name = "pickablepets")
public class PPConfig implements ConfigData {
    public int PickupCost = 0;
    public double PickupDistance = 5;
    public int MaxPetsInInventory = 0;
    public boolean OnlyAdults = false;
    public List<String> BlacklistedPets = new ArrayList<>();
    public boolean KeyShortcut = true;
}
