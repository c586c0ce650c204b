package app.report

import android.widget.Toast
import app.util3.AppUtils

/** Shows the message as a long toast (posted to the main thread by its callers). */
class StateRunnable(private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(AppUtils.app, message, Toast.LENGTH_LONG).show()
    }
}
