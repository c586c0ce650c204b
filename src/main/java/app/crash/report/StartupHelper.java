/*
 * The constructor does nothing, leaving store null, unless CrashManager is initialized. Otherwise
 * it fetches the shared CrashContext and queues an e_2 task built with 19 and this helper on
 * TaskExecutor.
 */
package app.crash.report;

import android.content.Context;

public final class StartupHelper {
    public static StartupHelper instance;
    public CrashContext store;

    public StartupHelper(Context context) {
        if (CrashManager.getInstance() == null) {
            return;
        }

        DeviceConfig support = DeviceConfig.getInstance();
        this.store = CrashContext.getInstance(context);

        Runnable runner = new androidx.activity.e_2(19, this);
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.execute(runner);
    }
}
