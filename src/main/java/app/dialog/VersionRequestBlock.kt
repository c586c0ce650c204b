package app.dialog

import android.widget.Toast
import app.network.update.requestVersionUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * Asks "kpgsjmportal"/"versionupdate" for a newer app. hasnew "1" or "2" with a version other than
 * [versionName] shows the update dialog (hasnew "2" forces it); otherwise the fragment goes, and a
 * [force]d (user-started) check says there is nothing new.
 */
class VersionRequestBlock(
    private val versionName: String?,
    versionCode: String?,
    private val force: Boolean,
    private val fragment: VersionUpdateFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = requestVersionUpdate(null, null)
        val update = fragment.update ?: return
        if (data == null || data.hasnew !in setOf("1", "2") || data.updatemsg.newversion == versionName) {
            if (force) Toast.makeText(fragment.requireContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show()
            update.removeRequestFragment()
            return
        }
        val type = if (data.hasnew == "2") 2 else 1
        update.showUpdateDialog(fragment.requireActivity(), "发现新版本 ${data.updatemsg.newversion}",
            data.updatemsg.prompt, type, data.downloadurl)
    }
}
