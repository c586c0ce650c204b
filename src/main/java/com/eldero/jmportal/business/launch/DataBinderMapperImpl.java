/*
 * Registers no data-binding layouts of its own and passes binding lookups on to other mappers.
 * collectDependencies returns the mapper list that BindingDependencies.addDependencies fills in,
 * so the framework serves bindings from those mappers. While INTERNAL_LAYOUT_ID_LOOKUP is empty,
 * both getDataBinder overloads return null. getLayoutId resolves tags through
 * ReactModuleCache.EMPTY_MAP.
 */
package com.eldero.jmportal.business.launch;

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
    
    // This module registers no data-binding layouts, so the lookup stays empty.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 only sets the starting size, and the list grows if addDependencies
        // adds more.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        BindingDependencies.addDependencies(result);
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with an empty lookup
        // localizedLayoutId is 0 and the tag check is skipped.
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
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, since reading it would throw.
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
        // The cast requires the map's values to be Integers. An absent tag gives 0, the same "no
        // layout" result as a null tag.
        Integer tmpVal = (Integer) ReactModuleCache.EMPTY_MAP.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name ("_all"), and every other id yields null.
        return id == 0 ? "_all" : null;
    }
}
