package request

import androidx.fragment.app.FragmentActivity
import app.permission.PermissionRequestFragment

/**
 * One permission request: the permissions, a rationale text for each (by position) and the
 * callback that gets true only when every permission is granted. request() adds a
 * PermissionRequestFragment that runs the request; nextChain() removes it once the callback has run.
 */
class PermissionRequest(val activity: FragmentActivity) {
    var callback: ((Boolean) -> Unit)? = null
    private val permissions = ArrayList<String>()
    private val messages = ArrayList<String>()
    private var fragment: PermissionRequestFragment? = null

    fun permissions(vararg names: String) = apply { permissions.addAll(names) }

    fun rationale(vararg texts: String) = apply { messages.addAll(texts) }

    fun request(callback: (Boolean) -> Unit) {
        this.callback = callback
        request()
    }

    fun request() {
        val fragment = PermissionRequestFragment()
        fragment.permissionManager = this
        fragment.permissions = permissions
        fragment.messages = messages
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        this.fragment = fragment
        fragment.classifyPermissions()
        fragment.showNextDialog()
    }

    fun nextChain() {
        val fragment = fragment ?: return
        this.fragment = null
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "PermissionRequestFragment"
    }
}
