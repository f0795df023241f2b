// Minecraft stand-in.
package net.minecraft.network.chat;

import blue.endless.jankson.*;
import java.io.*;

public class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public static Component m_237115_(String key) { return new Component(key, true); }
    public static Component m_237113_(String text) { return new Component(text, false); }

    public String getString() {
        if (!translatable)
            return text;
        // This is always English, taken from one mod's lang file, whereas the game uses the loaded
        // language's merged table.
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + text.split("\\.")[1] + "/lang/en_us.json")) {
            String value = in == null ? null : Jankson.builder().build().load(in).get(String.class, text);
            return value == null ? text : value;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
