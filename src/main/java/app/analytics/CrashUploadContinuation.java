/*
 * A coroutine body that handles crash files first and ANR files second. For each kind it gathers
 * matching .xcrash files into a list, renames each one through AppUtils, then lists that kind's
 * log files and starts one LogUploadTask per file under GNetScopeUtilsKt.scopeNet, with failures
 * sent to ScopeErrorLogger. create builds a fresh copy bound to the same AnalyticsManager, and
 * invoke runs that copy's invokeSuspend. Crash uploads pass 1 and ANR uploads pass 3 as the task's
 * second argument.
 */
package app.analytics;

import com.eldero.android.platform.network.utils.GNetScopeUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtils;

// Renames pending xcrash files, then uploads the crash and anr logs
public final class CrashUploadContinuation extends pc.g_2 implements uc.c_2 {

    public final AnalyticsManager uploader;
    public CrashUploadContinuation(AnalyticsManager analyticsManager, nc.d_2 observable) {
        super(2, observable);
        this.uploader = analyticsManager;

    }

    @Override
    public final nc.d_2 create(Object value, nc.d_2 scope) {
        return new CrashUploadContinuation(uploader, scope);
    }

    @Override
    public final Object invoke(Object scope, Object ob) {
        return ((CrashUploadContinuation) this.create(((kf.x_2) scope), ((nc.d_2) ob))).invokeSuspend(hc.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va.c_2.Y0(result);
        ArrayList crashFiles = new ArrayList();
        kc.p_2.s1(crashFiles, tb.a_2.Q0(new String[]{".java.xcrash"}));
        kc.p_2.s1(crashFiles, tb.a_2.Q0(new String[]{".native.xcrash"}));
        for (Object crashFile : crashFiles) {
            AppUtils.renameToCrash(((File) crashFile));
        }
        // The listing is taken only after the rename loop has finished.
        List logFileFilters = AppUtils.listLogFiles("crash");
        for (Object logFile : logFileFilters) {
            GNetScopeUtilsKt.scopeNet(kf.h0_2.c, new LogUploadTask(uploader, 1, (File) logFile, true, null)).catch_(ScopeErrorLogger.INSTANCE);
        }
        ArrayList anrFiles = new ArrayList();
        kc.p_2.s1(anrFiles, tb.a_2.Q0(new String[]{".anr.xcrash"}));
        for (Object anrFile : anrFiles) {
            AppUtils.renameToAnr(((File) anrFile));
        }
        List anrLogFiles = AppUtils.listLogFiles("anr");
        for (Object anrLogFile : anrLogFiles) {
            GNetScopeUtilsKt.scopeNet(kf.h0_2.c, new LogUploadTask(uploader, 3, (File) anrLogFile, true, null)).catch_(ScopeErrorLogger.INSTANCE);
        }
        return hc.z_2.a;
    }
}
