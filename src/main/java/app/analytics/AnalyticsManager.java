/*
 * Starts the analytics layer for the process. It builds an AnalyticsManager2 tracker that holds
 * InternalConfigOptions and a start timestamp, and points NetworkUtils.baseUrl at the configured
 * server. When enabled, it also attaches a PageLifecycleObserver to each created LifecycleOwner
 * activity, and then publishes the manager through the static instance field. The one-argument
 * initAnalyticsSDK only derives options from AppConfig.initialization and the app label, then
 * calls the two-argument form.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.eldero.android.sdk.analytics.PageLifecycleObserver;
import com.eldero.android.sdk.analytics.config.JMUBAConfigOptions;
import com.eldero.android.sdk.analytics.config.UserSex;
import com.eldero.jmportal.base.config.Initialization;

import app.prefs2.AppConfig;
import app.push2.NetworkUtils;

public final class AnalyticsManager {
    /**
     * The one manager of the process; null until initAnalyticsSDK has run.
     */
    public static AnalyticsManager instance;

    public final Application application;
    /**
     * Assigned by initAnalyticsSDK before the manager is returned, so a manager obtained from
     * initAnalyticsSDK already has it set.
     */
    public AnalyticsManager2 sessionTracker;

    public AnalyticsManager(Application application) {
        this.application = application;
    }

    /** The SDK's tracker; throws UninitializedPropertyAccessException before initAnalyticsSDK. */
    public AnalyticsManager2 getAnalyticsApi() {
        if (sessionTracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsApi");
        }
        return sessionTracker;
    }

    /**
     * Starts the SDK from the app's settings (AppConfig.initialization); the analytics host is its
     * httpUrl without the trailing slash, as the reports append "/jpaas-...".
     */
    public static AnalyticsManager initAnalyticsSDK(Application application) {
        Initialization init = AppConfig.initialization;
        // The app label comes from the manifest through PackageManager, not from AppConfig.
        String name = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        // The regex removes a whole run of trailing slashes, so "host/path//" becomes "host/path",
        // and a URL without one is unchanged.
        return initAnalyticsSDK(application, new JMUBAConfigOptions(false, init.getHttpUrl().replaceAll("/+$", ""), init.getMobileId(),
                init.getSiteName(), init.getSiteId(), name, init.getVersionName(), true, true, true, true));
    }

    /**
     * Keeps the options, points the reports at options.serverUrl and counts page depth on every
     * activity that has a lifecycle.
     */
    public static AnalyticsManager initAnalyticsSDK(Application application, JMUBAConfigOptions options) {
        AnalyticsManager manager = new AnalyticsManager(application);
        AnalyticsManager2 tracker = new AnalyticsManager2();
        // The user ID is read from TrackPrefs at init time; sex starts as UNKNOWN, and
        // InternalConfigOptions fixes age at -1.
        tracker.configOptions = new InternalConfigOptions(application, options, TrackPrefs.getUserID(), UserSex.UNKNOWN);
        tracker.setTimestamp(System.currentTimeMillis());
        manager.sessionTracker = tracker;
        // A process-wide static: each call to initAnalyticsSDK overwrites it for all later
        // reports.
        NetworkUtils.baseUrl = options.getServerUrl();
        if (options.getEnableTrackAppViewScreen()) {
            // A new callback is registered on every call, so initialising twice adds two observers
            // to each later activity.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) {
                    // Activities that are not a LifecycleOwner get no observer.
                    if (activity instanceof LifecycleOwner) {
                        ((LifecycleOwner) activity).getLifecycle().addObserver(new PageLifecycleObserver());
                    }
                }
                @Override public void onActivityStarted(Activity activity) {}
                @Override public void onActivityResumed(Activity activity) {}
                @Override public void onActivityPaused(Activity activity) {}
                @Override public void onActivityStopped(Activity activity) {}
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                @Override public void onActivityDestroyed(Activity activity) {}
            });
        }
        instance = manager;
        return manager;
    }
}
