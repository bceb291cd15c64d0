/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.modules.core;

/** Holds the JS module through which native code sends events. */
public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Sends an event with its data to JS's listeners of that name. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
