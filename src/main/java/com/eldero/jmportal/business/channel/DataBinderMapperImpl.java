/*
 * Maps layouts to data bindings for this module without creating any binding itself. Both
 * getDataBinder overloads only check a view tag for layouts registered in the lookup table, and
 * then return null. collectDependencies supplies the further mappers that BindingDependencies
 * lists.
 */
package com.eldero.jmportal.business.channel;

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
   * Created empty; get returns 0 for any layout id that was never put into it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unregistered, so the tag check is skipped.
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
    // Checked first, so views[0] is never read on an empty array.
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
    // A null tag returns 0 before the lookup, and a tag with no entry also gives 0. A stored value
    // that is not an Integer would fail this cast.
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
    // Only id 0 has a name; every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
