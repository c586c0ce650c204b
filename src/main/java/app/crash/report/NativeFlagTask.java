/*
 * Runnable that calls NativeCrashHandler.g().b with 21 and the string "true" when mode is 0, or
 * "false" for any other mode.
 */
package app.crash.report;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class NativeFlagTask implements Runnable {
    public final int mode;

    public NativeFlagTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeCrashHandler.g().b(21, "true");
                return;
            default:
                NativeCrashHandler.g().b(21, "false");
                return;
        }
    }
}
