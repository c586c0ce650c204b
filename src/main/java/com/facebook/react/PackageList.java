package com.facebook.react;

import app.lordalia.DemoReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

import react.modules.DHRTNReactPackage;

/**
 * Written in place of the list React Native's autolinking generates: the main package, one package
 * per app module the build holds (by DHRTNModuleInfoProvider's index: 0 about .. 13 webview, 14
 * DHRTNTBMDemo) and the two view components.
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(null),
      new DHRTNReactPackage(0),
      new DHRTNReactPackage(1),
      new DHRTNReactPackage(2),
      new DHRTNReactPackage(3),
      new DHRTNReactPackage(4),
      new DHRTNReactPackage(5),
      new DHRTNReactPackage(6),
      new DHRTNReactPackage(7),
      new DHRTNReactPackage(8),
      new DHRTNReactPackage(9),
      new DHRTNReactPackage(10),
      new DHRTNReactPackage(11),
      new DHRTNReactPackage(12),
      new DHRTNReactPackage(13),
      new DHRTNReactPackage(14),
      new DemoReactPackage(0),
      new DemoReactPackage(1)
    ));
  }
}
