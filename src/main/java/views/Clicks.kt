package views

import android.view.View

private const val CLICK_INTERVAL = 500L

/** A click listener that ignores a second click on the same view within half a second. */
fun View.singleClick(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            onClick(it)
        }
    }
}
