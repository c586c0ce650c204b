package com.eldero.jmportal.rtn.webview;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeWebviewSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  /**
   * JavaScript finds this module under this name, which getName returns.
   */
  public static final String NAME = "DHRTNWebview";

  public NativeWebviewSpec(ReactApplicationContext reactContext) {
      super(reactContext);
  }

  @Nonnull
  @Override
  public String getName() {
      return NAME;
  }

  /**
   * The options map comes from JavaScript. The Promise must stay the last parameter.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void openWebview(ReadableMap obj, Promise promise);
}
