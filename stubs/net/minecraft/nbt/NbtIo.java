// Minecraft stand-in: Java serialization, not the NBT format.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;

public class NbtIo {
    /**
     * A missing file throws NoSuchFileException here, while the game's read returns null for it.
     */
    public static CompoundTag m_128937_(File file) throws IOException { return read(Files.readAllBytes(file.toPath())); }
    public static void m_128944_(CompoundTag tag, File file) throws IOException { Files.write(file.toPath(), write(tag)); }

    public static byte[] write(CompoundTag tag) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
        return bytes.toByteArray();
    }

    public static CompoundTag read(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) { return (CompoundTag) in.readObject(); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
