/*
 * Mapper that never creates a binding: its lookups report failure with null or 0, and it throws
 * only when a layout marked in the static layoutIds table arrives without a view tag.
 */
package com.eldero.jmportal.rtn.notification;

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
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // Capacity 7 is only a sizing hint; the contents come entirely from BindingDependencies.
        ArrayList arrayList = new ArrayList(7);
        BindingDependencies.addDependencies(arrayList);
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int i = layoutIds.get(layoutId);
        if (i <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, an absent key or a stored null all yield 0; a value that is not an Integer
        // would fail the cast with ClassCastException.
        if (tag != null && (num = (Integer) ReactModuleCache.EMPTY_MAP.get(tag)) != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and an empty array returns null before layoutIds
        // is read.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
