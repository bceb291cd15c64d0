/*
 * Stand-in for React Native (react-native), whose bridge needs native libraries that do not load
 * on the JVM: just the members this app and its start call. See README.md.
 */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Builds the HTTP client of React Native networking, in place of the default one. */
public interface OkHttpClientFactory {
    OkHttpClient createNewNetworkModuleClient();
}
