/*
 * Bundles the Context, the JMUBAConfigOptions given to initAnalyticsSDK, a user ID, an age and a
 * UserSex into one immutable value with value-style equals, hashCode and toString.
 */
package app.analytics;

import android.content.Context;

import com.eldero.android.sdk.analytics.config.JMUBAConfigOptions;
import com.eldero.android.sdk.analytics.config.UserSex;

import app.util3.AppUtils;

/**
 * 持有所有配置项。包括嵌套的JMUBAConfigOptions内部基础配置项、用户信息配置、用户ID等等。
 */
public final class InternalConfigOptions {
    public final Context context;
    public final JMUBAConfigOptions jmubaConfigOptions;
    public final String userID;
    /**
     * Always -1, because the only constructor sets it and takes no age argument.
     */
    public final int userAge;
    public final UserSex userSex;

    @Override
    public final int hashCode() {
        // Combines context and jmubaConfigOptions, then userID through AppUtils.combineHash, adds
        // userAge, multiplies by 31 and adds userSex's hash. context, jmubaConfigOptions and
        // userSex must be non-null, since their hashCode is called directly.
        return userSex.hashCode() + (userAge + AppUtils.combineHash((jmubaConfigOptions.hashCode() + context.hashCode() * 31) * 31, userID)) * 31;
    }

    public InternalConfigOptions(Context context, JMUBAConfigOptions jmubaConfigOptions, String userID, UserSex userSex) {
        this.context = context;
        this.jmubaConfigOptions = jmubaConfigOptions;
        this.userID = userID;
        this.userAge = -1;
        this.userSex = userSex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof InternalConfigOptions)) {
            return false;
        }
        InternalConfigOptions internalConfigOptions = (InternalConfigOptions)other;
        // Context and options are compared with their own equals through the null-safe
        // Intrinsics.areEqual; userSex is compared by reference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, internalConfigOptions.context)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.jmubaConfigOptions, internalConfigOptions.jmubaConfigOptions)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userID, internalConfigOptions.userID)) {
            return false;
        }
        if (this.userAge != internalConfigOptions.userAge) {
            return false;
        }
        if (this.userSex != internalConfigOptions.userSex) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InternalConfigOptions(context=");
        // The Context's own toString goes into the output, so the text depends on that object.
        sb.append(this.context);
        sb.append(", jmubaConfigOptions=");
        sb.append(this.jmubaConfigOptions);
        sb.append(", userID=");
        sb.append(this.userID);
        sb.append(", userAge=");
        sb.append(this.userAge);
        sb.append(", userSex=");
        sb.append(this.userSex);
        sb.append(")");
        return sb.toString();
    }
}
