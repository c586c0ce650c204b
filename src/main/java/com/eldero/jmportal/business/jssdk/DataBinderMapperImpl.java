/*
 * Maps layouts to data binding classes for this module, but binds none itself: both getDataBinder
 * overloads return null unless a looked-up layout's root view has no tag, in which case they
 * throw. Layout tags resolve through a shared map, with 0 for a miss. The mapper list filled by
 * BindingDependencies lets the framework consult other mappers instead.
 */
package com.eldero.jmportal.business.jssdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingDependencies;

import java.util.ArrayList;
import java.util.List;

import react.modules.ReactModuleCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts with no entries, and SparseIntArray.get returns 0 for an absent key, so while it stays
   * empty any layoutId skips the tag check below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root view to inspect, so it returns null before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    BindingDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only BR id 0 has a name here; any other id gives null.
    return id == 0 ? "_all" : null;
  }
}
