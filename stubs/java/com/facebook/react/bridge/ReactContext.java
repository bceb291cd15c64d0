/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A context through which native code reaches the JS side. Here the JS side is whoever added
 * listeners: each event sent through the device event emitter reaches the listeners of its name.
 */
public class ReactContext extends ContextWrapper {
    private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> {
        List<Consumer<Object>> forEvent = listeners.get(eventName);
        if (forEvent != null) {
            for (Consumer<Object> listener : forEvent) {
                listener.accept(data);
            }
        }
    };

    public ReactContext(Context base) {
        super(base);
    }

    /** What JS's DeviceEventEmitter.addListener does: listener gets every event of that name. */
    public void addListener(String eventName, Consumer<Object> listener) {
        listeners.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Only the device event emitter is a JS module here. */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(emitter);
    }
}
