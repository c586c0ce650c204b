/*
 * Declares the abstract React Native module that JavaScript reaches as DHRTNRouter, and leaves
 * push, pop and goRoot to a subclass. Each of these takes a Promise through which the
 * implementation answers its caller.
 */
package com.eldero.jmportal.rtn.router;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeRouterSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNRouter";

  public NativeRouterSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void push(ReadableMap input, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void pop(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void goRoot(Promise promise);
}
