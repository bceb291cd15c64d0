/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react;

/** The Application of a React Native app. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
