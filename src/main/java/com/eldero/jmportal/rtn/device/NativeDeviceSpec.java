/*
 * Abstract React Native spec for the DHRTNDevice module, declaring six JavaScript-callable methods
 * that a subclass implements. Each method reports back through a Promise, and bridgeFun may also
 * throw JSONException.
 */
package com.eldero.jmportal.rtn.device;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

import org.json.JSONException;

public abstract class NativeDeviceSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  /**
   * getName returns this value, and JavaScript uses it to find the module.
   */
  public static final String NAME = "DHRTNDevice";

  public NativeDeviceSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }


  @ReactMethod
  @DoNotStrip
  public abstract void bridgeFun(String name, Promise promise) throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void getUUID(Promise promise);

  /**
   * React Native passes JavaScript numbers as double, so implementations convert index to an
   * integer themselves.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void changeTab(double index, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void removeAll(Promise promise);

  /**
   * Despite the name, jsonStr arrives as a ReadableMap built from a JavaScript object.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setItem(ReadableMap jsonStr, Promise promise);

  /**
   * The result comes back through the promise, not as a return value.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getItem(String name, Promise promise);

}
