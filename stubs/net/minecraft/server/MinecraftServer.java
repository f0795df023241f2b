// Minecraft stand-in.
package net.minecraft.server;

import java.nio.file.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Path worldFolder;
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }

    public ServerLevel m_129783_() { return overworld; }
    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.id()); }
}
