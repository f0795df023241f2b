// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf copy() { return new FriendlyByteBuf(source.copy()); }
    public void m_130077_(UUID uuid) { source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }
    /**
     * There is no length cap here, while the game's writeUtf rejects strings over 32767
     * characters.
     */
    public void m_130070_(String text) { m_130087_(text.getBytes(StandardCharsets.UTF_8)); }
    public String m_130277_() { return new String(m_130052_(), StandardCharsets.UTF_8); }
    public void m_130079_(CompoundTag tag) { m_130087_(tag == null ? new byte[0] : NbtIo.write(tag)); }

    public CompoundTag m_130260_() {
        byte[] bytes = m_130052_();
        return bytes.length == 0 ? null : NbtIo.read(bytes);
    }

    public void m_130087_(byte[] bytes) { source.writeInt(bytes.length).writeBytes(bytes); }

    public byte[] m_130052_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return bytes;
    }

    public void m_130055_(ItemStack stack) {
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            // The item's registry name is written as text, while the game writes its numeric
            // registry id.
            m_130070_(Registries.f_256913_.m_7981_(stack.m_41720_()).toString());
            source.writeByte(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean())
            return ItemStack.f_41583_;
        return new ItemStack(Registries.f_256913_.get(new ResourceLocation(m_130277_())), source.readByte(), m_130260_());
    }
}
