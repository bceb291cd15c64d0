/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

/** A native module that keeps the React context it was created with. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
