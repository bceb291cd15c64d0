/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

/** A map that native code fills for JS. */
public interface WritableMap {
    void putString(String key, String value);

    void putArray(String key, WritableNativeArray value);

    void putMap(String key, WritableMap value);
}
