/*
 * Abstract React Native module base that registers under NAME through getName and declares
 * getLocation. A subclass implements getLocation and completes the promise passed in from
 * JavaScript.
 */
package com.eldero.jmportal.rtn.location;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

import org.json.JSONException;

public abstract class NativeLocationSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNLocation";

  public NativeLocationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * JSONException is checked, so it passes out to the caller rather than rejecting the promise
   * unless the subclass catches it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getLocation(Promise promise) throws JSONException;
}
