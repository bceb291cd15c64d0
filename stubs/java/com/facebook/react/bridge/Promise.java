/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.bridge;

/** The answer to a JS call that awaits one; the bridge supplies it. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, Throwable throwable);
}
