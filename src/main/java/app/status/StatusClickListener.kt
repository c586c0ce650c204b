/*
 * Click listener for a GsStatusView. Mode 0 opens the system Settings screen from the view's
 * context. Every other mode calls the view's refresh listener if one is set.
 */
package app.status

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.eldero.jmportal.base.widget.GsStatusView

class StatusClickListener(private val statusView: GsStatusView, private val mode: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            // Needs the view's context to be an Activity; any other context throws
            // ClassCastException.
            0 -> (statusView.context as Activity).startActivity(Intent(Settings.ACTION_SETTINGS))
            1 -> {
                // Read once into a local so the null check and the call use the same listener.
                val refreshListener = statusView.refreshListener
                if (refreshListener != null) {
                    refreshListener.invoke()
                }
            }
            else -> {
                // Any mode besides 0 and 1 behaves like mode 1.
                val refreshListener = statusView.refreshListener
                if (refreshListener != null) {
                    refreshListener.invoke()
                }
            }
        }
    }
}
