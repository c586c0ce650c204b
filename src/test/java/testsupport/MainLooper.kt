package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds or 10 s pass; true when [done] held. */
fun runMainLooperUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() >= end) return false
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return true
}
