/*
 * Checks for app updates and shows the update dialog, and keeps a per-site React Native offline
 * package in step with the server. The update check and the dialog both run through one headless
 * fragment, found by tag or else added to the supplied fragment's child manager or to the
 * activity's manager. The activity and fragment fields decide which manager is used, so each entry
 * point sets them before any fragment lookup. For the package, the remote flag and version are
 * compared with the stored ones; when needed, the zip is downloaded into the cache directory and
 * extracted, and then the new path is saved and an event is sent.
 */
package com.eldero.jmportal.business.versionupdate.spi

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bridge.AppUpdateService
import app.dialog.RnPackageUpdatedEvent
import app.dialog.UpdateDownloadClickHandler
import app.dialog.UpdateLaterClickHandler
import app.dialog.VersionRequestBlock
import app.dialog.VersionUpdateDialogBuilder
import app.dialog.VersionUpdateFragment
import app.network.update.asyncFileFetchCoroutine
import app.network.update.sameVersionFlagRequest
import app.prefs2.AppConfig
import app.services.UpdatePromptStore
import app.update.reactnative.ExtractZipCoroutine
import app.util3.AppUtils
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.scopeLife
import com.eldero.android.platform.network.utils.withIO
import com.eldero.android.platform.serializer.deserialize
import com.eldero.android.platform.serializer.serialize
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Registers this class as the implementation of AppUpdateService.
 */
@ServiceAnno(AppUpdateService::class)
class VersionUpdate : AppUpdateService {
    companion object {
        /**
         * Lets repeated calls find and reuse the one host fragment instead of adding another.
         */
        private const val VERSION_UPDATE_FRAGMENT = "VersionUpdateFragment"
    }

    /**
     * Every public entry sets this before getFragmentManager runs, because reading a lateinit
     * property before it is set throws.
     */
    private lateinit var activity: FragmentActivity
    /**
     * When not null, the host fragment goes into this fragment's child manager instead of the
     * activity's manager.
     */
    private var fragment: Fragment? = null

    private fun checkRNOfflinePackage(): Boolean {
        // The path is joined directly, so the stored path must end with a separator.
        val path = "${AppConfig.rnOfflinePath}index.android.bundle"
        val file = File(path)
        Log.i("fhj", "Weex offline package path: $path")
        Log.i("fhj", "Weex offline package exists: ${file.exists()}")
        return file.exists()
    }

    suspend fun downloadRNPackage(androidUrl: String): Boolean {
        val siteId = AppConfig.effectiveSiteId
        val rnFlag = UpdatePromptStore.getRnFlag(siteId)
        // 先下载至缓存目录，再解压
        val cacheDir = AppUtils.app.cacheDir.absolutePath
        // The download runs on IO, and a null or missing file makes the method return false.
        val zipFile: File? = withIO { asyncFileFetchCoroutine(this, androidUrl, cacheDir, rnFlag) }
        return if (zipFile?.exists() == true) {
            val siteId = AppConfig.effectiveSiteId
            val rnFlag = UpdatePromptStore.getRnFlag(siteId)
            val extracted = unZip(zipFile, rnFlag)
            Log.i("fhj", "downloadRNPackage: $extracted")
            // An empty extraction result counts as failure and keeps the previous offline path.
            if (extracted.isNotEmpty()) {
                AppConfig.rnOfflinePath = extracted
                sendEvent(RnPackageUpdatedEvent)
                true
            } else false
        } else false
    }

    /**
     * An existing fragment is reused. A new one is committed at once so it is attached before the
     * caller uses requireActivity or scopeLife. The cast throws if some other type of fragment
     * holds the tag.
     */
    private fun getVersionUpdateFragment(): VersionUpdateFragment {
        val fragment = getFragmentManager().findFragmentByTag(VERSION_UPDATE_FRAGMENT)
        return if (fragment != null) {
            fragment as VersionUpdateFragment
        } else {
            VersionUpdateFragment().also {
                getFragmentManager().beginTransaction().add(it, VERSION_UPDATE_FRAGMENT).commitNowAllowingStateLoss()
            }
        }
    }

    private fun request(force: Boolean = false, versionName: String?, versionCode: String?) {
        val mFragment = getVersionUpdateFragment()
        // Gives the fragment a reference back to this service for its handlers.
        mFragment.update = this
        // The request block runs in a scope tied to the host fragment.
        mFragment.scopeLife(block = VersionRequestBlock(versionName, versionCode, force, mFragment))
    }

    override fun checkVersionUpdate(
        activity: FragmentActivity,
        versionName: String?,
        versionCode: String?,
        force: Boolean
    ) {
        this.activity = activity
        // Clearing the fragment makes the activity's manager the host.
        this.fragment = null
        request(force, versionName, versionCode)
    }

    fun removeRequestFragment() {
        val fragment = getFragmentManager().findFragmentByTag(VERSION_UPDATE_FRAGMENT)
        if (fragment != null) {
            val manager = getFragmentManager().beginTransaction()
            manager.remove(fragment)
            // Unlike the add, this removal is committed asynchronously.
            manager.commit()
        }
    }

    override fun showUpdateDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        type: Int,
        downloadUrl: String,
    ) {
        this.activity = activity
        // A fragment host stays only while it is attached to this activity.
        if (fragment?.activity !== activity) this.fragment = null
        val mFragment = getVersionUpdateFragment()
        mFragment.update = this
        val builder = VersionUpdateDialogBuilder(mFragment.requireActivity())
        builder.title = title
        builder.message = message
        val positiveClickListener = UpdateDownloadClickHandler(downloadUrl, mFragment, type)
        builder.positiveText = "立即更新"
        builder.positiveCallback = positiveClickListener
        mFragment.dialogBuilder = builder
        // Type 2 gets only the download button and passes false. Every other type also gets the
        // later button and passes true.
        val dialog = if (2 == type) {
            builder.buildDialog(false)
        } else {
            val negativeClickListener = UpdateLaterClickHandler(mFragment)
            builder.negativeText = "稍后再说"
            builder.negativeCallback = negativeClickListener
            builder.buildDialog(true)
        }
        mFragment.dialog = dialog
        dialog.show()
    }

    override suspend fun updateReactNative(phone: String?, email: String?) {
        // A null response ends the method without doing anything.
        val response = withIO { sameVersionFlagRequest(phone, email) } ?: return
        Log.i("fhj", "updateReactNative: $response")
        val (success, code, data) = response
        if (code == 200 && success && data != null) {
            val remoteRnFlag = data.flag
            val siteId = AppConfig.effectiveSiteId
            val localRnFlag = UpdatePromptStore.getRnFlag(siteId)
            // When the flag and version both match, the stored values stay as they are, and the
            // package is downloaded again only if the bundle file is missing. Any mismatch, for
            // example stored flag "a" and remote flag "b", falls through to the steps below.
            if (remoteRnFlag == localRnFlag) {
                val remoteVersion = data.weeksVersion
                val localVersion =
                    UpdatePromptStore.versionUpdateKv.deserialize(String::class.java, "rn_version_$siteId") as String?
                if (remoteVersion == localVersion) {
                    if (!checkRNOfflinePackage()) {
                        downloadRNPackage(data.androidUrl.orEmpty())
                    }
                    return
                }
            }

            // The flag is stored first because downloadRNPackage reads it from the store for both
            // the fetch and the extraction.
            UpdatePromptStore.versionUpdateKv.serialize("rn_flag_$siteId" to data.flag.orEmpty())
            // The version is saved only after a successful download, so a failed download keeps a
            // mismatch and the next call tries again.
            if (downloadRNPackage(data.androidUrl.orEmpty())) {
                UpdatePromptStore.versionUpdateKv.serialize("rn_version_$siteId" to data.weeksVersion.orEmpty())
            }
        }
    }

    /**
     * 支持传入已创建的 Fragment 承载更新弹窗。
     */
    fun checkVersionUpdate(fragment: Fragment, versionName: String?, versionCode: String?, force: Boolean) {
        this.fragment = fragment
        this.activity = fragment.requireActivity()
        request(force, versionName, versionCode)
    }

    private fun getFragmentManager(): FragmentManager {
        // Uses the supplied fragment's child manager, or else the activity's support manager.
        return fragment?.childFragmentManager ?: activity.supportFragmentManager
    }

    private suspend fun unZip(data: File, flag: String): String {
        // Extraction runs on IO, and the caller treats an empty returned path as failure.
        return withIO(ExtractZipCoroutine(data, flag, null) as suspend CoroutineScope.() -> String)
    }
}
