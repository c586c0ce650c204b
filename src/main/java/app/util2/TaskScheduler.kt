package app.util2

import android.os.Handler
import android.os.Looper

/** The main-thread handler that helpers post UI work to. */
object TaskScheduler {
    @JvmStatic
    val handler = Handler(Looper.getMainLooper())
}
