/*
 * Stand-in for Huawei HMS ScanKit's com.huawei.hms.hmsscankit.ScanUtil (not served). startScan opens
 * the stand-in scan screen (ScanKitActivity) for a result; the result intent carries the code as an
 * HmsScan under "SCAN_RESULT", as ScanKit's does.
 */
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

object ScanUtil {
    const val RESULT = "SCAN_RESULT"

    @JvmStatic
    fun startScan(activity: Activity, requestCode: Int, options: HmsScanAnalyzerOptions?): Int {
        activity.startActivityForResult(Intent(activity, ScanKitActivity::class.java), requestCode)
        return 0
    }
}
