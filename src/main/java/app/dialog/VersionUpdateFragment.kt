package app.dialog

import androidx.fragment.app.Fragment
import com.eldero.jmportal.business.versionupdate.spi.VersionUpdate

/**
 * The headless fragment VersionUpdate adds to the activity: it holds the update, the dialog's
 * builder and the dialog, and its life bounds the version request and the APK download.
 */
class VersionUpdateFragment : Fragment() {
    var update: VersionUpdate? = null
    var dialogBuilder: VersionUpdateDialogBuilder? = null
    var dialog: VersionUpdateDialog? = null

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }
}
