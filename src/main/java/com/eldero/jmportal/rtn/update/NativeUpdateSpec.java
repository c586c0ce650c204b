/*
 * Abstract React Native module contract for update calls. A subclass supplies checkUpdate and
 * notificationStopRefresh, and the bridge registers it under NAME.
 */
package com.eldero.jmportal.rtn.update;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeUpdateSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNUpdate";

  public NativeUpdateSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @Nonnull
   public String getName() {
    // JavaScript finds the module by this exact string, so changing it breaks lookups from the JS
    // side.
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void checkUpdate(@Nullable ReadableMap obj);

  /**
   * JS numbers arrive as Double. Neither method takes a Promise, so the JS caller gets no result
   * back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void notificationStopRefresh(@Nullable Double num);
}
