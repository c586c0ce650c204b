/*
 * A native module exposed to React Native as DHRTNTBMDemo. Its add method resolves the promise
 * with the sum of the two numbers, so 2.0 and 3.5 give 5.5.
 */
package com.eldero.rtn.tbm.demo

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

class TBMDemoModule(reactContext: ReactApplicationContext) :
  NativeTBMDemoSpec(reactContext) {
  override fun getName(): String {
    return NAME
  }

  override fun add(a: Double, b: Double, promise: Promise) {
    promise.resolve(a + b)
  }

  companion object {
    const val NAME = "DHRTNTBMDemo"
  }
}
