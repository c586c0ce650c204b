/*
 * Declares the abstract React Native module exposed as DHRTNSite. A subclass implements
 * saveSiteInfo, which receives a single string and answers through a Promise.
 */
package com.eldero.jmportal.rtn.site;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

import org.json.JSONException;

public abstract class NativeSiteSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNSite";

  public NativeSiteSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The throws JSONException clause lets an implementation pass JSON errors on instead of catching
   * them inside the method.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void saveSiteInfo(String input, Promise promise) throws JSONException;
}
