/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps what is put in it; toHashMap gives it back as JS would see it. */
public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, WritableNativeArray value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, WritableMap value) {
        values.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new LinkedHashMap<>();
        values.forEach((key, value) -> result.put(key, WritableNativeArray.plain(value)));
        return result;
    }

    @Override
    public String toString() {
        return toHashMap().toString();
    }
}
