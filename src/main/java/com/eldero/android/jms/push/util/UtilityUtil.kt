/*
 * Decides whether the calling code runs in the app's main process by matching the current pid
 * against the running process list and the application's default process name.
 */
package com.eldero.android.jms.push.util

import android.app.ActivityManager
import android.content.Context

/**
 * 判断当前进程是否为主进程
 *
 * @param context 上下文
 * @return true——是主进程，false——是子进程
 */
fun isMainProcess(context: Context): Boolean {
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcessInfoList =
        activityManager.runningAppProcesses
    val mainProcessName = context.applicationInfo.processName
    val myPid = android.os.Process.myPid()
    // Returns false when no entry has both this pid and the main name.
    for (runningAppProcess in runningAppProcessInfoList) {
        if (runningAppProcess.pid == myPid && (mainProcessName == runningAppProcess.processName)) {
            return true
        }
    }
    return false
}
