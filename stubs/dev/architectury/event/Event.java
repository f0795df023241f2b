// Architectury stand-in.
package dev.architectury.event;

import java.lang.reflect.*;
import java.util.*;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        // Calls every listener and returns the last result, whereas Architectury's result events
        // stop at the first result that is not pass.
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object result = null;
            for (T listener : listeners)
                result = method.invoke(listener, args);
            return result;
        });
    }

    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
