/*
 * Abstract React Native module spec that registers under the name DHRTNAboutApp and declares one
 * JavaScript-callable method, openAbout, which a subclass must implement.
 */
package com.eldero.jmportal.rtn.about;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeAboutAppSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNAboutApp";

  public NativeAboutAppSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    // JavaScript finds the module by this name, so changing NAME breaks its callers.
    return NAME;
  }

  /**
   * Takes no Promise, so JavaScript gets no result or error back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void openAbout();
}
