// Minecraft stand-in: clickCount counts presses not yet consumed.
package net.minecraft.client;

public class KeyMapping {
    public int clickCount;

    /**
     * Name, key and category are ignored here; the game keeps them.
     */
    public KeyMapping(String name, int keyCode, String category) { }

    public boolean m_90859_() { return clickCount > 0 && clickCount-- > 0; }
}
