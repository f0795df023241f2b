// Architectury stand-in: the host sets gameFolder.
package dev.architectury.platform;

import dev.architectury.utils.*;
import java.nio.file.*;

public class Platform {
    public static Path gameFolder;

    /**
     * These are fixed values here, whereas Architectury reports the actual loader and side.
     */
    public static boolean isForge() { return true; }
    public static Env getEnvironment() { return Env.CLIENT; }
    public static Path getConfigFolder() { return gameFolder.resolve("config"); }
}
