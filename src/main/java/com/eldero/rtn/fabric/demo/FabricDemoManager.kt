/*
 * A React Native view manager that exposes a marquee text view to JavaScript under the name
 * DHRTNFabricDemo. The generated delegate routes props and commands into this class. The text prop
 * sets the shown text, and the toggleMarqueeState command flips the view's selected state and
 * reports back through an onStop direct event.
 */
package com.eldero.rtn.fabric.demo

import android.view.View
import app.lordalia.MarqueeTextView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.DHRTNFabricDemoManagerDelegate
import com.facebook.react.viewmanagers.DHRTNFabricDemoManagerInterface
import event.stop.StopEvent

@ReactModule(name = FabricDemoManager.NAME)
class FabricDemoManager(private val context: ReactApplicationContext) :
  SimpleViewManager<MarqueeTextView>(),
  DHRTNFabricDemoManagerInterface<MarqueeTextView> {
  private val delegate: ViewManagerDelegate<MarqueeTextView> =
    DHRTNFabricDemoManagerDelegate(this)

  override fun getDelegate(): ViewManagerDelegate<MarqueeTextView> {
    return delegate
  }

  override fun getName(): String {
    return NAME
  }

  /**
   * Maps the native event name topOnStop to the onStop prop on the JavaScript side.
   */
  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
    return MapBuilder.of(
      "topOnStop",
      MapBuilder.of("registrationName", "onStop"),
    )
  }

  override fun createViewInstance(context: ThemedReactContext): MarqueeTextView {
    val marqueeTextView = MarqueeTextView(context)
    // This id is what receiveCommand later passes as the tag when it looks up an event dispatcher.
    marqueeTextView.id = View.generateViewId()
    return marqueeTextView
  }

  @ReactProp(name = "text")
  override fun setText(view: MarqueeTextView, text: String?) {
    view.text = text
  }

  override fun receiveCommand(
    root: MarqueeTextView,
    commandId: String?,
    args: ReadableArray?,
  ) {
    super.receiveCommand(root, commandId, args)
    if ("toggleMarqueeState" != commandId) {
      return
    }

    val view = root.apply {
      // Toggling selection switches the marquee, and the event then carries the negated new state,
      // so a view that has just been selected reports false.
      isSelected = !isSelected
    }

    val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
    if (eventDispatcher != null) {
      UIManagerHelper.getSurfaceId(view)
      eventDispatcher.dispatchEvent(
        StopEvent(view.id, !view.isSelected),
      )
    }
  }

  companion object {
    const val NAME = "DHRTNFabricDemo"
  }
}
