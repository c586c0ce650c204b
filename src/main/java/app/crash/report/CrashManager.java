/*
 * Builds the crash-reporting components and shares one CrashContext and one ReportStrategy among
 * the UploadManager, the native crash handler and CrashCoordinator. initInstance creates the
 * single instance lazily under the class lock. getInstance returns null until then, so any code
 * that reads it depends on initInstance having run first.
 */
package app.crash.report;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import utils.FileUtils;

public final class CrashManager {

    public static CrashManager instance;
    public final Context appContext;
    public final ReportStrategy strategy;
    public final UploadManager uploadManager;
    public final NativeCrashHandler nativeHandler;
    public final CrashCoordinator crashCoordinator;
    public static int sdkVersion;

    public CrashManager(Context context, TaskExecutor taskExecutor) {
        sdkVersion = 1004;
        this.appContext = FileUtils.getAppContext(context);
        DeviceConfig support = DeviceConfig.getInstance();
        ProcessInfo processInfo = ProcessInfo.getInstance();
        ThreadInit.init();
        this.strategy = new ReportStrategy(this.appContext, processInfo, support);
        CrashContext store = CrashContext.getInstance(this.appContext);
        this.uploadManager = new UploadManager(this.appContext, store, support, this.strategy);
        // NativeCrashHandler.j is created under its class lock only when it is absent; an existing
        // handler is reused unchanged, so it keeps the store and strategy it was built with.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.j == null) {
                NativeCrashHandler.j = new NativeCrashHandler(this.appContext, store, this.strategy, taskExecutor);
            }
            this.nativeHandler = NativeCrashHandler.j;
        }
        store.nativeCrashHandler = this.nativeHandler;
        // CrashCoordinator.instance is reused the same way, though this check takes no lock of its
        // own.
        if (CrashCoordinator.instance == null) {
            CrashCoordinator.instance = new CrashCoordinator(this.appContext, store, taskExecutor, this.strategy);
        }
        this.crashCoordinator = CrashCoordinator.instance;
    }

    public static synchronized CrashManager getInstance() {
        return instance;
    }

    public static synchronized CrashManager initInstance(Context context) {
        if (instance == null) {
            instance = new CrashManager(context, TaskExecutor.getInstance());
        }
        return instance;
    }
}
