package launcher

import androidx.fragment.app.FragmentActivity
import request.PermissionRequest

/**
 * The app's permission helper: ActivityLauncher.from(activity).permissions(..).rationale(..)
 * .request { granted -> }. The request runs in app.permission.PermissionRequestFragment.
 */
class ActivityLauncher {
    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity): PermissionRequest = PermissionRequest(activity)
    }
}
