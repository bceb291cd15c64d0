/*
 * Gives React Native exactly one native module: a MyNativeAndroid built on the context it is
 * handed, which ReactHost then looks up by name.
 */
package com.melnovio.medsynapse;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers MyNativeAndroid, which JS finds as "AndroidModule".
 */
public class MyNativeAndroidPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new MyNativeAndroid(reactContext));
    }
}
