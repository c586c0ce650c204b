/*
 * Builds launcher intents for installed packages by asking the package manager for each package's
 * launcher activities.
 */
package app.util2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.util3.AppUtils;

public abstract class IntentUtils {

    public static final int NO_FLAGS = 0;

    static {
        // Builds a HOME intent; the result is not kept.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Returns an intent which can launch the application with given package name.
     */
    public static final Intent getLaunchIntent(String packageName) {
        String activity = null;
        // An empty name skips the lookup, and the method then returns null.
        if (!packageName.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(packageName);
            PackageManager pm = AppUtils.app.getPackageManager();
            // NO_FLAGS asks for a plain query with no extra match flags.
            List<ResolveInfo> info = pm.queryIntentActivities(intent, NO_FLAGS);
            if (!info.isEmpty()) {
                // When several launcher activities match, the first in the returned list is used.
                activity = info.get(0).activityInfo.name;
            }
        }
        if (activity != null && !activity.isEmpty()) {
            // The new-task flag lets the intent be started from a context that is not an activity.
            return new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(packageName, activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Null when the name is empty, the query finds nothing, or the found activity has no name.
        return null;
    }
}
