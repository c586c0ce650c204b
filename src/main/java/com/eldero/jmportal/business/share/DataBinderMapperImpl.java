/*
 * Provides the data-binding mapper for the share package. collectDependencies returns whatever
 * BindingDependencies adds to a fresh list, and getLayoutId looks tags up in
 * ReactModuleCache.EMPTY_MAP. Each getDataBinder overload reads tagRequiredIds to decide whether
 * the root view must carry a tag, and this class does not write to that array.
 */
package com.eldero.jmportal.business.share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.modules.ReactModuleCache;

import java.util.ArrayList;
import java.util.List;

import binding.BindingDependencies;

/**
 * Layout ids come from ReactModuleCache.EMPTY_MAP. Both getDataBinder overloads return null on every path,
 * so no binding is produced here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id; a positive value marks a layout whose root view needs a tag, and any
   * absent key reads as 0.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The 7 only presizes the list; BindingDependencies.addDependencies decides how many mappers
    // it holds.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(7);
    BindingDependencies.addDependencies(mappers);
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = tagRequiredIds.get(layoutId);
    // With no positive entry for layoutId the tag is never read, so an untagged view passes.
    if(id > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null becomes 0 before the lookup; a missing key also gives 0, and a non-Integer value throws
    // ClassCastException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so views[0] is not indexed on an empty array; a null array still throws
    // NullPointerException.
    if(views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if(id > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is named; other ids return null.
    return id == 0 ? "_all" : null;
  }
}
