/*
 * Data-binding mapper for this module that resolves no bindings of its own: both getDataBinder
 * overloads end by returning null, and collectDependencies supplies the mappers added by
 * BindingDependencies.
 */
package com.eldero.jmportal.business.about;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BindingDependencies;

import react.modules.ReactModuleCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so get returns 0 for any layout id and the tag checks below do not fire unless
   * entries are put into it elsewhere.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent mapper, final View view,
      final int layoutId) {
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
  public final ViewDataBinding getDataBinder(final DataBindingComponent mapper, final View[] views,
      final int layoutId) {
    // An empty array returns early so that views[0] below cannot go out of bounds.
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
    // A null tag maps to 0, the same result as a tag absent from the lookup map.
    if(tag == null) {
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
    // Only id 0 has a name here, and every other id yields null.
    return id == 0 ? "_all" : null;
  }
}
