package app.view

import android.view.View

/**
 * The app's one click extension (also called clickNoRepeat and setClickHandler by its callers):
 * a click within [interval] ms of the last accepted one is dropped.
 */
fun View.setOnClick(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}
