package app.prefs2;

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate;
import com.eldero.jmportal.base.config.Initialization;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppConfig{
    public static Initialization initialization;
    public static final AppConfig INSTANCE;
    public static final Lazy mmkvLazy;
    public static final String primaryTag;
    public static final String secondaryTag;
    public static final SerialLazyDelegate chooseSiteId;
    public static final SerialLazyDelegate chooseSiteName;
    public static final SerialLazyDelegate isGrayscale;
    public static final SerialLazyDelegate rnOfflinePath;
    public static final SerialLazyDelegate pushEnabled;
    public static final SerialLazyDelegate shareImagePath;
    public static final SerialLazyDelegate locationTime;
    public static final SerialLazyDelegate locationInfo;
    // Property references passed to the delegates when reading values.
    public static final KProperty[] properties;

    static {
        INSTANCE = new AppConfig();
        // Must be assigned before the delegates below, since each one calls getMmkv, which reads
        // mmkvLazy.
        mmkvLazy = LazyKt.lazy(() -> MMKV.defaultMMKV());
        primaryTag = "kpgsjis";
        secondaryTag = "kpgsjis";
        // The PropertyHandler index of each delegate equals the position of its entry in
        // properties; keep both lists in the same order when adding or removing one.
        chooseSiteId = new SerialLazyDelegate("", String.class, new PropertyHandler(0), getMmkv());
        chooseSiteName = new SerialLazyDelegate("", String.class, new PropertyHandler(1), getMmkv());
        isGrayscale = new SerialLazyDelegate(Boolean.FALSE, Boolean.class, new PropertyHandler(2), getMmkv());
        // Default is null rather than empty, unlike the other string settings.
        rnOfflinePath = new SerialLazyDelegate((String)null, String.class, new PropertyHandler(3), getMmkv());
        pushEnabled = new SerialLazyDelegate(Boolean.FALSE, Boolean.class, new PropertyHandler(4), getMmkv());
        shareImagePath = new SerialLazyDelegate("", String.class, new PropertyHandler(5), getMmkv());
        locationTime = new SerialLazyDelegate(0L, Long.class, new PropertyHandler(6), getMmkv());
        locationInfo = new SerialLazyDelegate("", String.class, new PropertyHandler(7), getMmkv());
        // Order matches handler indices 0 to 7; the getters read properties by these same indices.
        properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "chooseSiteId", "getChooseSiteId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "chooseSiteName", "getChooseSiteName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "isGrayscale", "isGrayscale()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "rnOfflinePath", "getRnOfflinePath()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "pushEnabled", "getPushEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "shareImagePath", "getShareImagePath()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "locationTime", "getLocationTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "locationInfo", "getLocationInfo()Ljava/lang/String;", 0))};
    }

    public AppConfig() {
    }

    public static MMKV getMmkv() {
        return (MMKV)(mmkvLazy.getValue());
    }

    /**
     * Requires initialization to be set first; when null, throwUninitialized is called with its
     * name. The same holds for the getters below.
     */
    public static String getSiteId() {
        Initialization current = initialization;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialization");
        }
        return current.getSiteId();
    }

    public static String getSiteName() {
        Initialization current = initialization;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialization");
        }
        return current.getSiteName();
    }

    public static String getHttpUrl() {
        Initialization current = initialization;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialization");
        }
        return current.getHttpUrl();
    }

    public static String getMobileId() {
        Initialization current = initialization;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialization");
        }
        return current.getMobileId();
    }

    public static String getVersionName() {
        Initialization current = initialization;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialization");
        }
        return current.getVersionName();
    }

    public final String getChooseSiteId() {
        return (String)chooseSiteId.getValue(this, properties[0]);
    }

    /**
     * An empty stored choice, which is the default, falls back to the site id from initialization;
     * e.g. stored "" returns getSiteId(), stored "12" returns "12".
     */
    public final String getEffectiveSiteId() {
        String siteId = this.getChooseSiteId();
        if(siteId.length() == 0) {
            siteId = getSiteId();
        }

        return siteId;
    }

    public final String getChooseSiteName() {
        return (String)chooseSiteName.getValue(this, properties[1]);
    }

    public final boolean isGrayscale() {
        return ((Boolean)isGrayscale.getValue(this, properties[2])).booleanValue();
    }

    public final String getRnOfflinePath() {
        return (String)rnOfflinePath.getValue(this, properties[3]);
    }

    public final void setRnOfflinePath(String path) {
        rnOfflinePath.setValue(this, properties[3], path);
    }

    public final String getShareImagePath() {
        return (String)shareImagePath.getValue(this, properties[5]);
    }

    public final void setShareImagePath(String path) {
        shareImagePath.setValue(this, properties[5], path);
    }

}
