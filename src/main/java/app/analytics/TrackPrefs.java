/*
 * Holds two persisted settings, a page access depth and a user id, each backed by a
 * SerialLazyDelegate over the MMKV instance from AnalyticsMmkvProvider. The static accessors go
 * through the delegate with the matching entry of delegatedProperties, index 0 for the depth and
 * index 1 for the user id, so the array order must match.
 */
package app.analytics;

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate;
import com.tencent.mmkv.MMKV;

public final class TrackPrefs {
    public static final kotlin.reflect.KProperty[] delegatedProperties = {kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(TrackPrefs.class,
            "pageAccessDepth", "getPageAccessDepth()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(TrackPrefs.class, "userID", "getUserID()Ljava/lang/String;", 0))};
    public static final TrackPrefs INSTANCE = new TrackPrefs();
    public static final SerialLazyDelegate pageAccessDepth;
    public static final SerialLazyDelegate userId;

    public static int getPageAccessDepth() {
        return (Integer) pageAccessDepth.getValue(INSTANCE, delegatedProperties[0]);
    }

    public static void setPageAccessDepth(int depth) {
        pageAccessDepth.setValue(INSTANCE, delegatedProperties[0], depth);
    }

    public static String getUserID() {
        return (String) userId.getValue(INSTANCE, delegatedProperties[1]);
    }

    static {
        // Kotlin's lazy computes the MMKV only once, so both delegates share one instance; the
        // depth defaults to 0 and the user id to a fixed string.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(AnalyticsMmkvProvider.INSTANCE);
        MMKV mmkv = (MMKV) lazy.getValue();
        Integer defaultDepth = 0;
        pageAccessDepth = new SerialLazyDelegate<>(defaultDepth, Integer.class, p -> p.getName(), mmkv);
        Class stringClass = String.class;
        MMKV mmkv2 = (MMKV) lazy.getValue();
        userId = new SerialLazyDelegate<>("\u672a\u77e5", stringClass, p -> p.getName(), mmkv2);
    }
}
