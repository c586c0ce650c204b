/*
 * Maps data-binding layout ids to bindings for this module and lists the mappers of the modules it
 * depends on. Both getDataBinder overloads only check view tags and then return null. getLayoutId
 * reads its answer from a shared map, and convertBrIdToString names only id 0.
 */
package com.eldero.jmportal.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.modules.ReactModuleCache;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose views must carry a tag. The static block leaves it empty, so get returns its
   * default 0 for every id.
   */
  public static final SparseIntArray layoutsNeedingTag;
  static {
    layoutsNeedingTag = new SparseIntArray(0);
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList result = new ArrayList(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // architecture and recyclerviewx have no mapper of their own in this one-module build:
    // swipelayout's empty one stands for them.
    result.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
    result.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
    result.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
    result.add(new com.eldero.android.sdk.analytics.DataBinderMapperImpl());
    result.add(new com.eldero.jmportal.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    Object tag;
    int localizedLayoutId = layoutsNeedingTag.get(layoutId);
    // While the table stays empty, this branch is never taken. For a listed id, an untagged view
    // throws instead of returning.
    if(localizedLayoutId > 0) {
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The cast expects Integer values stored under tag keys, and a tag with no entry yields 0.
    Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty array returns here, before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    Object tag;
    if(layoutsNeedingTag.get(layoutId) > 0 ) {
      tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 0 is the catch-all "_all", and any other id has no name here.
    return id == 0 ? "_all" : null;
  }
}
