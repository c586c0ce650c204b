package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Codegen view-manager interface of the DHRTNFabricDemo component (props only; its command is
 * handled by the manager itself).
 */
public interface DHRTNFabricDemoManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setText(T view, @Nullable String value);
}
