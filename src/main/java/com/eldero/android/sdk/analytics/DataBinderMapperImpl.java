/*
 * Registers a data-binding mapper that binds nothing: both getDataBinder overloads return null for
 * any input, layout tags resolve through ReactModuleCache.EMPTY_MAP, and BR id 0 is named "_all".
 * The androidx base adapters mapper is its one dependency.
 */
package com.eldero.android.sdk.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import react.modules.ReactModuleCache;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // The view and layout id are not read, so null is returned even for a null view.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag or one absent from ReactModuleCache.EMPTY_MAP returns 0; the cast expects stored
        // values to be Integer.
        if (str == null || (num = (Integer) ReactModuleCache.EMPTY_MAP.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        // Example: 0 gives "_all", while 5 or -1 gives null.
        return id == 0 ? "_all" : null;
    }
}
