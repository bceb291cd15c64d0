/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** Keeps what is pushed into it; toArrayList gives it back as JS would see it. */
public class WritableNativeArray {
    private final List<Object> values = new ArrayList<>();

    public void pushMap(WritableMap value) {
        values.add(value);
    }

    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        values.forEach(value -> result.add(plain(value)));
        return result;
    }

    static Object plain(Object value) {
        if (value instanceof WritableNativeMap) {
            return ((WritableNativeMap) value).toHashMap();
        }
        return value instanceof WritableNativeArray ? ((WritableNativeArray) value).toArrayList() : value;
    }

    @Override
    public String toString() {
        return toArrayList().toString();
    }
}
