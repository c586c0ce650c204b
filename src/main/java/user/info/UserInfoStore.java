package user.info;

import ad.p_2;

import app.prefs2.SerialConverter;

import com.bumptech.glide.load.resource.bitmap.b_2;
import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate;
import com.tencent.mmkv.MMKV;

import hc.n_2;

import login.LoginModules;

public final class UserInfoStore {
    /**
     * Entry order is an index contract: getUserDetails2 reads entry 2, so reordering these entries
     * passes the wrong property metadata to the delegate.
     */
    public static final p_2[] $$delegatedProperties = {
            b_2.e(UserInfoStore.class, "userInfoFromH5", "getUserInfoFromH5()Ljava/lang/String;"),
            b_2.e(UserInfoStore.class, "userType", "getUserType()Ljava/lang/Integer;"),
            b_2.e(UserInfoStore.class, "userDetails", "getUserDetails()Ljava/lang/String;")};

    public static final UserInfoStore INSTANCE;

    public static final SerialLazyDelegate userInfoFromH5Delegate;

    public static final SerialLazyDelegate userTypeDelegate;
    public static final SerialLazyDelegate userDetailsDelegate;

    static {
        UserInfoStore userInfoStore = new UserInfoStore();
        // INSTANCE is assigned before the delegates are built, so it is already non-null while the
        // rest of this block runs.
        INSTANCE = userInfoStore;
        // All three delegates share one lazily created MMKV store
        n_2 storage = tb.a_2.i1(LoginModules.MMKV_PROVIDER);
        userInfoFromH5Delegate = new SerialLazyDelegate(null, String.class , new SerialConverter(10), (MMKV)storage.getValue());
        userTypeDelegate = new SerialLazyDelegate(null, Integer.class, new SerialConverter(11), (MMKV)storage.getValue());
        userDetailsDelegate = new SerialLazyDelegate(null, String.class , new SerialConverter(12), (MMKV)storage.getValue());
    }

    public final String getUserDetails2() {
        // The String cast matches String.class given to userDetailsDelegate; change both together.
        return (String)userDetailsDelegate.getValue(this, $$delegatedProperties[2]);
    }
}
