package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

/**
 * Codegen delegate of the DHRTNFabricDemo component: hands each prop to its interface setter and
 * any other to the base view props.
 */
public class DHRTNFabricDemoManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & DHRTNFabricDemoManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public DHRTNFabricDemoManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "text":
        mViewManager.setText(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
