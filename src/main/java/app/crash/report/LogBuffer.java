/*
 * Holds process-wide log state in static fields. init sets up a single-thread executor, an empty
 * StringBuilder and the application context once, and getLogBytes hands the buffered text to
 * FileUtils.zipText.
 */
package app.crash.report;

import android.content.Context;
import android.os.Process;

import logging.Intrinsics;
import utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LogBuffer {
    public static StringBuilder logBuffer;
    public static Context appContext;
    public static boolean initialized;
    public static final Object lock = new Object();
    public static ExecutorService executor;

    static {
        try {
            new SimpleDateFormat("MM-dd HH:mm:ss");
        } catch (Throwable th) {
            Intrinsics.logThrowable(3, th.getCause());
        }
    }

    public static synchronized void init(Context context) {
        synchronized (LogBuffer.class) {
            // A null context returns before initialized is set, so a later call with a real
            // context can still initialize; a failure inside the try is swallowed and still marks
            // initialization as done.
            if (!initialized) {
                if (context == null) {
                    return;
                }
                try {
                    executor = Executors.newSingleThreadExecutor();
                    logBuffer = new StringBuilder(0);
                    appContext = context;
                    CrashContext crashContext = CrashContext.getInstance(context);
                    String versionName = crashContext.versionName;
                    appContext.getFilesDir().getPath();
                    Process.myPid();
                } catch (Throwable th) {
                }
                initialized = true;
            }
        }
    }

    /**
     * Needs a successful init first, since logBuffer is dereferenced directly.
     */
    public static byte[] getLogBytes() {
        return FileUtils.zipText(logBuffer.toString(), "BuglyLog.txt");
    }
}
