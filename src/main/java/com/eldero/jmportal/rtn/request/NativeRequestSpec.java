/*
 * Abstract React Native module base declaring requestJpaas, which receives a JavaScript object as
 * a ReadableMap and has a subclass settle the Promise. The module registers under the name getName
 * returns.
 */
package com.eldero.jmportal.rtn.request;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeRequestSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNRequest";

  public NativeRequestSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * requestData arrives as a ReadableMap, so its fields are read through the map's typed getters.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void requestJpaas(ReadableMap requestData, Promise promise);
}
