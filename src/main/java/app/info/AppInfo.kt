package app.info

import app.util3.AppUtils

/** Name and version of this app, from the package manager. */
object AppInfo {

    @JvmStatic
    fun getAppName(): String = AppUtils.app.applicationInfo.loadLabel(AppUtils.app.packageManager).toString()

    @JvmStatic
    fun getAppVersionName(): String =
        AppUtils.app.packageManager.getPackageInfo(AppUtils.app.packageName, 0).versionName ?: ""
}
