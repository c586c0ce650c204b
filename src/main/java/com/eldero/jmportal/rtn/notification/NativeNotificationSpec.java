/*
 * Abstract React Native module base that exposes showLoading and hideLoading to JavaScript under
 * the name getName returns. A subclass supplies both bodies and settles each Promise.
 */
package com.eldero.jmportal.rtn.notification;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeNotificationSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNNotification";

  public NativeNotificationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void showLoading(@Nullable String text, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void hideLoading(Promise promise);
}
