package com.eldero.android.sdk.analytics;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.TypeCache;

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
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag or one absent from TypeCache.typeCache returns 0; the cast expects stored
        // values to be Integer.
        if (str == null || (num = (Integer) TypeCache.typeCache.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
