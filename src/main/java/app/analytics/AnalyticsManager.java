package app.analytics;

import android.app.Application;

public final class AnalyticsManager {
    /**
     * A single holder is shared by the whole process and created when this class loads.
     */
    public static final StateHolder2 instance = new StateHolder2();

    public final Application application;
    public AnalyticsManager2 sessionTracker;

    public AnalyticsManager(Application application) {
        this.application = application;
    }
}
