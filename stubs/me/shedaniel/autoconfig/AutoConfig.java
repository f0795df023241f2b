// AutoConfig stand-in.
package me.shedaniel.autoconfig;

import java.util.function.*;
import me.shedaniel.autoconfig.annotation.*;
import me.shedaniel.autoconfig.serializer.*;

public class AutoConfig {
    /**
     * Nothing is kept for later lookup here, whereas AutoConfig stores the holder so that
     * getConfigHolder can find it.
     */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, BiFunction<Config, Class<T>, JanksonConfigSerializer<T>> serializerFactory) {
        JanksonConfigSerializer<T> serializer = serializerFactory.apply(configClass.getAnnotation(Config.class), configClass);
        try {
            T config = serializer.deserialize();
            serializer.serialize(config);
            return new ConfigHolder<>(config);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
