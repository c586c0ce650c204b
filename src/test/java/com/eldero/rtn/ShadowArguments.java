package com.eldero.rtn;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for React Native's native maps, which do not exist on the JVM: Arguments.createMap
 * and createArray (and the from* helpers built on them) return Java-backed maps and arrays;
 * makeNativeMap keeps the map it was given in {@link #made} and gives back null.
 * Use with {@code @Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")}.
 */
@Implements(Arguments.class)
public class ShadowArguments {
  @Implementation
  protected static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  @Implementation
  protected static WritableArray createArray() {
    return new JavaOnlyArray();
  }

  public static Map<String, Object> made;

  @Implementation
  protected static WritableNativeMap makeNativeMap(Map<String, Object> map) {
    made = map;
    return null;
  }
}
