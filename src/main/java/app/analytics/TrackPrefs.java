package app.analytics;

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate;
import com.tencent.mmkv.MMKV;

public final class TrackPrefs {
    /**
     * Order matters here. Index 0 is pageAccessDepth and index 1 is userID, each with its JVM
     * getter signature.
     */
    public static final ad.p_2[] delegatedProperties = {com.bumptech.glide.load.resource.bitmap.b_2.e(TrackPrefs.class,
            "pageAccessDepth", "getPageAccessDepth()I"),
            com.bumptech.glide.load.resource.bitmap.b_2.e(TrackPrefs.class, "userID", "getUserID()Ljava/lang/String;")};
    public static final TrackPrefs INSTANCE = new TrackPrefs();
    public static final SerialLazyDelegate pageAccessDepth;
    public static final SerialLazyDelegate userId;

    static {
        // Both delegates take their MMKV from this lazy, and it is resolved during class
        // initialization.
        hc.n_2 lazy = tb.a_2.i1(AnalyticsMmkvProvider.INSTANCE);
        MMKV mmkv = (MMKV) lazy.getValue();
        Integer defaultDepth = 0;
        pageAccessDepth = new SerialLazyDelegate<>(defaultDepth, Integer.class, new s1.g_2(6), mmkv);
        Class stringClass = String.class;
        MMKV mmkv2 = (MMKV) lazy.getValue();
        // userId defaults to a fixed non-empty literal, never null, while the depth defaults to 0.
        userId = new SerialLazyDelegate<>("\u672a\u77e5", stringClass, new s1.g_2(7), mmkv2);
    }
}
