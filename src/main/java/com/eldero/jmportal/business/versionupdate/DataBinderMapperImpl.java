/*
 * Maps data-binding layouts and tags for this module without ever creating a binding: both
 * getDataBinder overloads either return null or throw. getLayoutId resolves tags through
 * ReactModuleCache.EMPTY_MAP, and the dependency list is filled by BindingDependencies.
 */
package com.eldero.jmportal.business.versionupdate;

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
    /**
     * Keys are layout ids. SparseIntArray.get returns 0 for an absent key, so only ids stored with
     * a positive value trigger the missing-tag check.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 only sizes the list; BindingDependencies.addDependencies decides its
        // contents.
        ArrayList arrayList = new ArrayList(7);
        BindingDependencies.addDependencies(arrayList);
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or a tag with no entry in ReactModuleCache.EMPTY_MAP, maps to layout id 0.
        if (tag == null || (num = (Integer) ReactModuleCache.EMPTY_MAP.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The length test has to come first, because views[0] on an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 maps to "_all" and every other id maps to null.
        return id == 0 ? "_all" : null;
    }
}
