// Architectury stand-in.
package dev.architectury.registry.registries;

import dev.architectury.platform.forge.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final Map<String, RegistrySupplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, Registry<T> registry) { this.modId = modId; this.registry = registry; }

    public static <T> DeferredRegister<T> create(String modId, Registry<T> registry) { return new DeferredRegister<>(modId, registry); }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(supplier);
        entries.put(name, entry);
        return entry;
    }

    public void register() {
        EventBuses.getModEventBus(modId).orElseThrow();
        // Each supplier runs here at once, in insertion order, whereas Architectury defers
        // creation to the loader's registration phase.
        entries.forEach((name, entry) -> registry.put(new ResourceLocation(modId, name), entry.get()));
    }
}
