/*
 * A data-binding mapper that creates no bindings: both getDataBinder overloads return null, and
 * they throw only when a layout listed in tagRequiredIds gets a root view without a tag.
 * getLayoutId resolves tags through ReactModuleCache.EMPTY_MAP, and convertBrIdToString names only
 * id 0. collectDependencies fills a list through BindingDependencies so the binding framework can
 * reach further mappers.
 */
package com.eldero.jmportal.business.agreement;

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
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // The 7 only sets the starting capacity; the list still grows if BindingDependencies adds
        // more entries.
        ArrayList result = new ArrayList<>(7);
        BindingDependencies.addDependencies(result);
        return result;
    }

    /**
     * A value above 0 for a layout id means that layout's root view must carry a tag;
     * SparseIntArray.get returns 0 for absent keys, so while this array stays empty neither tag
     * check can fire.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test runs first so an empty array returns null instead of failing on
        // views[0]; only the first view's tag is checked.
        if (views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag missing from EMPTY_MAP gives 0 rather than an exception.
        if (tag == null || (tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
