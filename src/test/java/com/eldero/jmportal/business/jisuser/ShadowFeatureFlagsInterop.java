package com.eldero.jmportal.business.jisuser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: React Native's feature-flag library is native (none on the
 * JVM), so its loading is skipped; with its package instrumented, each flag reads false.
 */
@Implements(className = "com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop")
public class ShadowFeatureFlagsInterop {
  @Implementation
  protected static void __staticInitializer__() {
  }
}
