// Architectury stand-in.
package dev.architectury.event;

public class EventResult {
    /**
     * Holds no interrupt state, unlike Architectury's EventResult.
     */
    public static EventResult pass() { return new EventResult(); }
}
