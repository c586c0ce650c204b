package app.bridge

import androidx.fragment.app.FragmentActivity

interface AppUpdateService {
    fun checkVersionUpdate(activity: FragmentActivity, versionName: String?, versionCode: String?, force: Boolean)

    fun showUpdateDialog(activity: FragmentActivity, title: String, message: String, type: Int, downloadUrl: String)

    suspend fun updateReactNative(phone: String?, email: String?)
}
