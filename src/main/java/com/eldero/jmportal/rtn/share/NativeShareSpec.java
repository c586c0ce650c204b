/*
 * Declares the abstract React Native module exposed to JavaScript as DHRTNShare. A subclass
 * supplies share, which receives its arguments as a ReadableMap and answers through the Promise.
 */
package com.eldero.jmportal.rtn.share;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeShareSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  /**
   * getName returns this string, so JavaScript code must use it to find the module.
   */
  public static final String NAME = "DHRTNShare";

  public NativeShareSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void share(ReadableMap input, Promise promise);
}
