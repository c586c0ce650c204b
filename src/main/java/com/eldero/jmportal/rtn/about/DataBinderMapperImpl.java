/*
 * A data binding mapper for this module that maps no layout to a binding class: both getDataBinder
 * overloads end by returning null after an optional tag check. collectDependencies lets
 * BindingDependencies fill in the other mappers, and getLayoutId reads tags from
 * ReactModuleCache.EMPTY_MAP.
 */
package com.eldero.jmportal.rtn.about;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import react.modules.ReactModuleCache;

import binding.BindingDependencies;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so while this stays empty, no layout passes
   * the greater-than-zero tag check.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 only presizes the list; addDependencies decides what goes into it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    BindingDependencies.addDependencies(result);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag, and likewise a tag with no map entry, yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR id 0 maps to "_all"; every other id yields null.
    return id == 0 ? "_all" : null;
  }
}
