/*
 * Abstract React Native module base offering enablePush, disablePush and isPushEnabled to
 * JavaScript under the name getName returns. Each method takes a Promise that a subclass settles
 * with its result.
 */
package com.eldero.jmportal.rtn.push;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativePushSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNPush";

  public NativePushSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void enablePush(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void disablePush(Promise promise);

  /**
   * The answer comes back through promise rather than a return value, since these bridge methods
   * return void.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void isPushEnabled(Promise promise);
}
