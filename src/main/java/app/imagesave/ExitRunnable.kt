package app.imagesave

import android.app.Activity
import android.os.Process

/** Closes the refused app: finishes the activity's task and ends the process (code 0 signature, 1 root/emulator). */
class ExitRunnable(private val activity: Activity, private val code: Int) : Runnable {
    override fun run() {
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
