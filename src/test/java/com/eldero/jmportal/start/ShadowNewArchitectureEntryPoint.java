package com.eldero.jmportal.start;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part under Robolectric: the new architecture's native entry point has no JVM library to load. */
@Implements(DefaultNewArchitectureEntryPoint.class)
public class ShadowNewArchitectureEntryPoint {
  @Implementation
  protected static void load(boolean turboModulesEnabled, boolean fabricEnabled, boolean bridgelessEnabled) {
  }
}
