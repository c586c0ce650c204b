/*
 * Declares the abstract React Native module registered as DHRTNDeviceSettings, and leaves
 * getCacheSize and clearCache to a subclass. Both methods report back through a Promise.
 */
package com.eldero.jmportal.rtn.settings;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.io.IOException;

import javax.annotation.Nonnull;

public abstract class NativeDeviceSettingsSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNDeviceSettings";

  public NativeDeviceSettingsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The throws IOException clause lets an implementation pass I/O errors on instead of catching
   * them inside the method.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getCacheSize(Promise promise) throws IOException;

  @ReactMethod
  @DoNotStrip
  public abstract void clearCache(Promise promise) throws IOException;
}
