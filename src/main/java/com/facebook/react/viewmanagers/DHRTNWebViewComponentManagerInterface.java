package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Codegen view-manager interface of the DHRTNWebViewComponent component: prop src and commands
 * reload, forward and backward.
 */
public interface DHRTNWebViewComponentManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSrc(T view, @Nullable String value);
  void reload(T view);
  void forward(T view);
  void backward(T view);
}
