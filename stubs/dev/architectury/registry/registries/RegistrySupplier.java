// Architectury stand-in.
package dev.architectury.registry.registries;

import java.util.function.*;

public class RegistrySupplier<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(Supplier<? extends T> factory) { this.factory = factory; }

    /**
     * This builds the value on first call, even before register(), while the library's supplier
     * reads it from the registry.
     */
    public T get() {
        if (value == null)
            value = factory.get();
        return value;
    }
}
