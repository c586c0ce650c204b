/*
 * Acts as the app module's data-binding mapper and gathers module mappers: collectDependencies
 * returns 36 instances, among them mappers from the base, business, rtn, utils and analytics
 * packages. The getDataBinder overloads check a view tag only when INTERNAL_LAYOUT_ID_LOOKUP holds
 * a positive value for the layout id, and return null otherwise. getLayoutId reads
 * ReactModuleCache.EMPTY_MAP, and only BR id 0 has a name.
 */
package com.eldero.jmportal.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.modules.ReactModuleCache;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public and mutable, so entries can come from outside this class; SparseIntArray.get returns
     * 0 for any key not put, and 0 means no tag check.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // Capacity 36 equals the number of add calls below, so the list does not grow while it is
        // filled.
        ArrayList arrayList = new ArrayList(36);
        // The androidx base adapters mapper goes first; the order of the add calls is the order of
        // the returned list.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Modules with no mapper of their own in this one-module build (architecture, recyclerviewx, the RN demos,
        // asyncstorage) add swipelayout's empty one in their place.
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        // From here to the utils entry, each line adds a module's own mapper class.
        arrayList.add(new com.eldero.android.sdk.analytics.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.base.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.about.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.agreement.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.channel.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.jisuser.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.jssdk.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.launch.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.music.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.qrcode.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.share.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.umeng.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.business.versionupdate.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.about.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.device.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.location.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.notification.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.push.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.qrscan.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.request.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.router.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.settings.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.share.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.site.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.update.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.user.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.rtn.webview.DataBinderMapperImpl());
        arrayList.add(new com.eldero.jmportal.utils.DataBinderMapperImpl());
        // Four more swipelayout mappers close the list, making seven swipelayout instances in
        // total.
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        arrayList.add(new com.eldero.android.platform.swipelayout.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        SparseIntArray sparseIntArray = INTERNAL_LAYOUT_ID_LOOKUP;
        // Example: with no entry for i, i2 is 0 and the check is skipped; with an entry of 3, a
        // view whose getTag() is null throws.
        int i2 = sparseIntArray.get(i);
        if (i2 > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null is returned whether or not the tag check ran.
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag or one absent from ReactModuleCache.EMPTY_MAP returns 0. A stored value that is not an
        // Integer throws ClassCastException.
        if (str == null || (num = (Integer) ReactModuleCache.EMPTY_MAP.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read; a null array is not screened and
        // throws NullPointerException at .length.
        if (viewArr.length == 0) {
            return null;
        }
        SparseIntArray sparseIntArray = INTERNAL_LAYOUT_ID_LOOKUP;
        int i2 = sparseIntArray.get(i);
        // Only the first view's tag is checked, under the same positive-entry rule as the
        // single-view overload.
        if (i2 > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Same mapping as the analytics mapper: 0 gives "_all", and any other id gives null.
        return id == 0 ? "_all" : null;
    }
}
