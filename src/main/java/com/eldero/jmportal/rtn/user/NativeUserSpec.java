/*
 * Abstract React Native module contract for user and login calls, registered under NAME. A
 * subclass implements each method, and every one takes a Promise that it must resolve or reject so
 * the JS caller's promise settles.
 */
package com.eldero.jmportal.rtn.user;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeUserSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DHRTNUser";

  public NativeUserSpec(ReactApplicationContext reactContext) {
      super(reactContext);
  }

  @Nonnull
  @Override
  public String getName() {
      // The JS side looks the module up by this exact name.
      return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void getTicket(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void gotoLoginPage(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void gotoPersonalCenterPage(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getUserInfo(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void logout(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void userInfoUpdate(Promise promise);

  /**
   * The string argument comes first because React Native expects the Promise as the last
   * parameter.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void userLoginSuccess(String str, Promise promise);
}
