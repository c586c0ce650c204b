package app.prefs2;

import androidx.lifecycle.v0_2;

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate;
import com.eldero.jmportal.base.config.Initialization;
import com.tencent.mmkv.MMKV;

import lazy.LazyValue;

import login.LoginModules;

import reflect.PropertyRef;

import state.StateValue;

import support.CoreUtils;

import v4.Lifecycles;

public final class AppConfig{
    public static Initialization initialization;
    public static final AppConfig INSTANCE;
    public static final LazyValue mmkvLazy;
    public static final String primaryTag;
    public static final String secondaryTag;
    public static final SerialLazyDelegate chooseSiteId;
    public static final SerialLazyDelegate chooseSiteName;
    public static final SerialLazyDelegate isGrayscale;
    public static final SerialLazyDelegate rnOfflinePath;
    public static final SerialLazyDelegate pushEnabled;
    public static final StateValue appLifecycleState;
    public static final SerialLazyDelegate shareImagePath;
    public static final SerialLazyDelegate locationTime;
    public static final SerialLazyDelegate locationInfo;
    // Property references passed to the delegates when reading values.
    public static final PropertyRef[] properties;

    static {
        INSTANCE = new AppConfig();
        // Must be assigned before the delegates below, since each one calls getMmkv, which reads
        // mmkvLazy.
        mmkvLazy = CoreUtils.createLazy(LoginModules.mmkvInitializer);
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
        // Not backed by MMKV, so it has no handler index and no properties entry.
        appLifecycleState = Lifecycles.stateOf(v0_2.g);
        shareImagePath = new SerialLazyDelegate("", String.class, new PropertyHandler(5), getMmkv());
        locationTime = new SerialLazyDelegate(0L, Long.class, new PropertyHandler(6), getMmkv());
        locationInfo = new SerialLazyDelegate("", String.class, new PropertyHandler(7), getMmkv());
        // Order matches handler indices 0 to 7; the getters read properties by these same indices.
        properties = new PropertyRef[]{com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "chooseSiteId", "getChooseSiteId()Ljava/lang/String;"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "chooseSiteName", "getChooseSiteName()Ljava/lang/String;"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "isGrayscale", "isGrayscale()Z"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "rnOfflinePath", "getRnOfflinePath()Ljava/lang/String;"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "pushEnabled", "getPushEnabled()Z"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "shareImagePath", "getShareImagePath()Ljava/lang/String;"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "locationTime", "getLocationTime()J"), com.bumptech.glide.load.resource.bitmap.b_2.e(AppConfig.class, "locationInfo", "getLocationInfo()Ljava/lang/String;")};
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
            CoreUtils.throwUninitialized("initialization");
        }
        return current.getSiteId();
    }

    public static String getSiteName() {
        Initialization current = initialization;
        if(current == null) {
            CoreUtils.throwUninitialized("initialization");
        }
        return current.getSiteName();
    }

    public static String getHttpUrl() {
        Initialization current = initialization;
        if(current == null) {
            CoreUtils.throwUninitialized("initialization");
        }
        return current.getHttpUrl();
    }

    public static String getMobileId() {
        Initialization current = initialization;
        if(current == null) {
            CoreUtils.throwUninitialized("initialization");
        }
        return current.getMobileId();
    }

    public static String getVersionName() {
        Initialization current = initialization;
        if(current == null) {
            CoreUtils.throwUninitialized("initialization");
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

}
