/*
 * Gives React Native its one package, MyNativeAndroidPackage, and at start makes SSLPinningFactory
 * the source of the OkHttp clients that React Native networking builds.
 */
package com.melnovio.medsynapse;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.util.Collections;
import java.util.List;

/**
 * Hands React Native this app's native modules, and gives its networking the pinned HTTP client.
 */
public class MainApplication extends Application implements ReactApplication {
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public List<ReactPackage> getPackages() {
            return Collections.singletonList(new MyNativeAndroidPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clients created through OkHttpClientProvider after this line come from
        // SSLPinningFactory; SSLPinningFactoryTest depends on that.
        OkHttpClientProvider.setOkHttpClientFactory(new SSLPinningFactory());
    }
}
