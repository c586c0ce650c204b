/*
 * Resolves data-binding lookups as a DataBinderMapper. collectDependencies returns the mappers
 * that BindingDependencies adds. getLayoutId turns a tag into an id through
 * ReactModuleCache.EMPTY_MAP. Both getDataBinder overloads read the shared static layoutIds table
 * and require a view tag only when that table maps the layout to a positive value. Neither
 * overload builds a binding: every path that does not throw returns null.
 */
package com.eldero.jmportal.rtn.router;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import binding.BindingDependencies;

import react.modules.ReactModuleCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Static, so every instance shares it. SparseIntArray.get returns 0 for a key it does not hold,
   * so an unmapped layout id skips the tag check.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    BindingDependencies.addDependencies(result);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
