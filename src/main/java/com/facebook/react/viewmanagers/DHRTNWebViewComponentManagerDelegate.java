package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

/**
 * Codegen delegate of the DHRTNWebViewComponent component: prop src to setSrc, and each command to
 * the interface method of the same name.
 */
public class DHRTNWebViewComponentManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & DHRTNWebViewComponentManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public DHRTNWebViewComponentManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "src":
        mViewManager.setSrc(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, @Nullable ReadableArray args) {
    switch (commandName) {
      case "reload":
        mViewManager.reload(view);
        break;
      case "forward":
        mViewManager.forward(view);
        break;
      case "backward":
        mViewManager.backward(view);
        break;
    }
  }
}
