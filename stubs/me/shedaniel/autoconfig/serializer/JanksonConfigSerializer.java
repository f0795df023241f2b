// AutoConfig stand-in.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.*;
import dev.architectury.platform.*;
import java.nio.file.*;
import me.shedaniel.autoconfig.*;
import me.shedaniel.autoconfig.annotation.*;

public class JanksonConfigSerializer<T extends ConfigData> {
    private final Jankson jankson = Jankson.builder().build();
    private final Path path;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) { path = Platform.getConfigFolder().resolve(definition.name() + ".json5"); this.configClass = configClass; }

    public void serialize(T config) throws Exception {
        Files.createDirectories(path.getParent());
        Files.writeString(path, jankson.toJson(config).toJson(true, true));
    }

    public T deserialize() throws Exception {
        return Files.exists(path) ? jankson.fromJson(jankson.load(path.toFile()), configClass) : configClass.getDeclaredConstructor().newInstance();
    }
}
