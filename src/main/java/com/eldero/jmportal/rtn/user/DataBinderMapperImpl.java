/*
 * Acts as this package's data binding mapper without binding any layout: both getDataBinder
 * overloads end in null. getLayoutId turns a tag into an id through a shared map, and
 * collectDependencies passes along the mappers gathered by BindingDependencies for the runtime to
 * consult.
 */
package com.eldero.jmportal.rtn.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.modules.ReactModuleCache;

import java.util.ArrayList;
import java.util.List;

import binding.BindingDependencies;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray internalLayoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    BindingDependencies.addDependencies(result);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = internalLayoutIds.get(layoutId);
    // A positive entry means the layout is known here, and then the view must carry a tag. With an
    // entry of 0, which includes any id absent from internalLayoutIds, the tag is not checked.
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
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = internalLayoutIds.get(layoutId);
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
    // The cast assumes each value stored under a tag is an Integer. A missing entry maps to 0, the
    // same as a null tag.
    Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
